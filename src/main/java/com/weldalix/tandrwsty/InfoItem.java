package com.weldalix.tandrwsty;

/**
 * One laboratory entry as stored in the database, filled by bean property. lo is the lowercase
 * field that the search orders by.
 */
public class InfoItem {

    String name, ku, lo;

    public InfoItem() {
    }

    public String getName() {
        return name;
    }

    public String getKu() {
        return ku;
    }

    public String getLo() {
        return lo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKu(String ku) {
        this.ku = ku;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }
}
