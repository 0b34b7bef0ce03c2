package com.callalia.yuandiyoupin.core.oldbean;

public class PccData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
