package com.callalia.yuandiyoupin.core.oldbean.near;

public class IndustryBean {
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

    /**
     * The picker and the screens show an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Same id, same entry: a picker finds the preselected entry, built from an id alone, in its list.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof IndustryBean && id != null && id.equals(((IndustryBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
