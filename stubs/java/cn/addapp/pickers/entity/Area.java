// Stand-in for AndroidPicker (cn.addapp.pickers): what a province, city and county share, an id and a name.
package cn.addapp.pickers.entity;

public class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
