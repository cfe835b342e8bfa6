/*
 * Mutable holder for one entry's name, description, number and subtitle strings. getNb/setNb use
 * the number field and getNs/setNs use the subtitle field, and all four start as null.
 */
package com.weldalix.tandrwsty;

public class ListItem {

    String name,des,number,subtitle;

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public String getNb() {
        return number;
    }

    public String getNs() {
        return subtitle;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNb(String number) {
        this.number = number;
    }

    public void setNs(String subtitle) {
        this.subtitle = subtitle;
    }
}
