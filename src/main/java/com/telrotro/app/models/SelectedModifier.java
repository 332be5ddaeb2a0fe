/*
 * Records a chosen modifier by id and name, with temp and bundle integers, plus mods and extras
 * string lists that @Exclude keeps out of Firebase database storage.
 */
package com.telrotro.app.models;

import com.google.firebase.database.Exclude;

import java.util.ArrayList;

public class SelectedModifier {
    private int id;
    private String name;
    /**
     * The annotation is repeated on the field, its getter and its setter, so each of them is
     * skipped.
     */
    @Exclude
    private ArrayList<String> mods;
    @Exclude
    private ArrayList<String> extras;
    private int temp;
    private int bundle;

    /**
     * Starts both lists empty, so getMods and getExtras return null only after a setter has been
     * passed null.
     */
    public SelectedModifier() {
        mods = new ArrayList<>();
        extras = new ArrayList<>();
    }

    public int getBundle() {
        return bundle;
    }

    @Exclude public ArrayList<String> getExtras() {
        return extras;
    }

    public int getId() {
        return id;
    }

    @Exclude public ArrayList<String> getMods() {
        return mods;
    }

    public String getName() {
        return name;
    }

    public int getTemp() {
        return temp;
    }

    @Exclude public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }
    public void setId(int id) {
        this.id = id;
    }

    @Exclude  public void setMods(ArrayList<String> mods) {
        this.mods = mods;
    }
}
