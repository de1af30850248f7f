/*
 * Plain bean for one sports center with a free court, as the server's data describes it. It
 * carries name, address, position, price and image, plus two identifiers: an int id and a String
 * sportCenterId. SportCenterMapper converts it to the domain model.
 */
package data.booking.model.sportCenter;

/**
 * Centro deportivo con pista libre tal como llega en getFreeSportCenters (freeCourts); lo pasa a
 * domain.bookings.model.SportCenter SportCenterMapper.
 */
public class SportCenter {
    private String name;
    private String address;
    /**
     * The int id and the String sportCenterId are separate fields, and neither is derived from the
     * other.
     */
    private int id;
    private String sportCenterId;
    private String imageUrl;
    /**
     * Latitude and longitude stay at 0.0 when they are never set, just as price does.
     */
    private double latitude;
    private double longitude;
    private double price;
    /**
     * Kept as an opaque String here. It is the same type as the extraSlots value that the booking
     * options request sends.
     */
    private String extraSlots;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSportCenterId() {
        return sportCenterId;
    }

    public void setSportCenterId(String sportCenterId) {
        this.sportCenterId = sportCenterId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getExtraSlots() {
        return extraSlots;
    }

    public void setExtraSlots(String extraSlots) {
        this.extraSlots = extraSlots;
    }
}
