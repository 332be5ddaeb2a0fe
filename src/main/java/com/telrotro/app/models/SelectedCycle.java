/*
 * Plain id and name pair for a chosen cycle, both read-only.
 */
package com.telrotro.app.models;

public class SelectedCycle {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
