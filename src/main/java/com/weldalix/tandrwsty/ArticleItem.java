package com.weldalix.tandrwsty;

/**
 * One article as stored in the database. The database fills it by bean property, so each key
 * (title, des, des2, des3, image, type) needs its getter and setter, and the no-argument
 * constructor must stay. image holds the picture's URL.
 */
public class ArticleItem {

    String title, des, des2, des3, image, type;

    public ArticleItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getDes2() {
        return des2;
    }

    public String getDes3() {
        return des3;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDes2(String des2) {
        this.des2 = des2;
    }

    public void setDes3(String des3) {
        this.des3 = des3;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }
}
