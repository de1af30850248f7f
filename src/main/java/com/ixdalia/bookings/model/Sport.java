package com.ixdalia.bookings.model;

import java.io.Serializable;

/**
 * Deporte que se puede reservar: id, nombre y el icono que lo representa.
 */
public class Sport implements Serializable {
    private int id;
    private String name;
    private int imageResource;

    public Sport(int id, String name, int imageResource) {
        this.id = id;
        this.name = name;
        this.imageResource = imageResource;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }
}
