/*
 * Plain object holding a bundle, temperature, id and name. Its mods and extras lists are marked
 * @Exclude, so Firebase Realtime Database mapping skips them.
 */
package com.telrotro.app.models;

import java.util.ArrayList;

import com.google.firebase.database.Exclude;

public class MachineSelection {
    private int bundle;

    private int temp;

    private int id;

    private String name;

    /**
     * Starts as an empty list, so getMods returns null only if setMods is given null.
     */
    @Exclude
    private ArrayList<String> mods = new ArrayList<>();

    @Exclude
    private ArrayList<String> extras = new ArrayList<>();

    public int getBundle() {
        return bundle;
    }

    @Exclude
    public ArrayList<String> getExtras() {
        return extras;
    }

    public int getId() {
        return id;
    }

    @Exclude
    public ArrayList<String> getMods() {
        return mods;
    }

    public String getName() {
        return name;
    }

    public int getTemp() {
        return temp;
    }

    @Exclude
    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Exclude
    public void setMods(ArrayList<String> mods) {
        this.mods = mods;
    }
}
