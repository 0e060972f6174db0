/*
 * Holds the questions of one paper so the whole list can travel inside a Parcel. The outer
 * PaperList writes its items with writeTypedList and reads them back with createTypedArrayList.
 * That pair calls each ItemsBean's writeToParcel and CREATOR in turn, so both classes must keep
 * their write and read order in step. A null items list is written as a marker and comes back as
 * null, not empty.
 */
package com.drametro.wuyuexin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试卷题目列表: data of paper_items.html, {"items": [{"itemid", "itemname", "dfl"}]}. Parcelable, as
 * it is handed from the subject screen to the answer screen in the intent.
 */
public class PaperList implements Parcelable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public PaperList() {
    }

    /**
     * Must read exactly what writeToParcel writes, one typed list of ItemsBean, or the Parcel data
     * after it is read out of place.
     */
    protected PaperList(Parcel in) {
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and nested beans are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    /**
     * Android finds this public static final CREATOR by its name when it rebuilds the object, so
     * the field must keep that name and those modifiers.
     */
    public static final Creator<PaperList> CREATOR = new Creator<PaperList>() {
        @Override
        public PaperList createFromParcel(Parcel source) {
            return new PaperList(source);
        }

        @Override
        public PaperList[] newArray(int size) {
            return new PaperList[size];
        }
    };

    /**
     * One question of the paper; dfl is its score rate ("0.75" or "75%").
     */
    public static class ItemsBean implements Parcelable {

        private String itemid;
        private String itemname;
        private String dfl;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getDfl() {
            return dfl;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
        }

        public ItemsBean() {
        }

        /**
         * Reads itemid, itemname, then dfl, the same order writeToParcel writes them; swapping
         * either side would put the question's name into dfl.
         */
        protected ItemsBean(Parcel in) {
            itemid = in.readString();
            itemname = in.readString();
            dfl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so an unset field survives the round trip as null.
            dest.writeString(itemid);
            dest.writeString(itemname);
            dest.writeString(dfl);
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
