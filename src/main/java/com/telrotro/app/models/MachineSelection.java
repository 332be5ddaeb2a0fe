package com.telrotro.app.models;

import java.util.ArrayList;

import exposure.Exposed;

public class MachineSelection {
    private int bundle;

    private int temp;

    private int id;

    private String name;

    @Exposed
    private ArrayList<String> mods = new ArrayList<>();

    @Exposed
    private ArrayList<String> extras = new ArrayList<>();

    public int getBundle() {
        return bundle;
    }

    @Exposed
    public ArrayList<String> getExtras() {
        return extras;
    }

    public int getId() {
        return id;
    }

    @Exposed
    public ArrayList<String> getMods() {
        return mods;
    }

    public String getName() {
        return name;
    }

    public int getTemp() {
        return temp;
    }

    @Exposed
    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Exposed
    public void setMods(ArrayList<String> mods) {
        this.mods = mods;
    }
}
