package domain.bookings.model;

import java.io.Serializable;

/**
 * Una pista de un centro deportivo: id (texto, como lo envía el servidor) y nombre.
 */
public class Court implements Serializable {
  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
