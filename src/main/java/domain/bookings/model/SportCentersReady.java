/*
 * Serializable wrapper around a list of sport centers, stored at construction and returned as
 * given.
 */
package domain.bookings.model;

import java.io.Serializable;
import java.util.List;

public class SportCentersReady implements Serializable {

  private List<SportCenter> sportCenters;

  public SportCentersReady(List<SportCenter> sportCenters) {
    this.sportCenters = sportCenters;
  }

  public List<SportCenter> getSportCenters() {
    return sportCenters;
  }
}
