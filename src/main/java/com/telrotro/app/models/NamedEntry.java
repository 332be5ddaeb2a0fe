/*
 * Plain read-only pair of an integer id and a string name, with no setters.
 */
package com.telrotro.app.models;

public class NamedEntry {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
