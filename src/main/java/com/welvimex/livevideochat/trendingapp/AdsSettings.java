package com.welvimex.livevideochat.trendingapp;

/**
 * Only primary and secondary are stored. Every other setter ignores its argument, so those values
 * cannot be read back.
 */
public class AdsSettings {
    private PositionCounter primary;
    private TotalCounter secondary;

    public PositionCounter getPrimary() {
        return primary;
    }

    public TotalCounter getSecondary() {
        return secondary;
    }

    public void setPrimary(PositionCounter primary) {
        this.primary = primary;
    }

    public void setSecondary(TotalCounter secondary) {
        this.secondary = secondary;
    }

    public void setPriorityCounter(PriorityCounter counter) {

    }

    public void setBlock(PriorityFlag block) {

    }

    public void setMainValue(ValueHolder holder) {

    }

    public void setPart(AdsTypeFlag part) {

    }

    public void setSubValue(ValueHolder holder) {

    }

    public void setExtraValue(ValueHolder holder) {

    }

    public void setGroup(WebrtcFlag group) {

    }


}
