/*
 * Wraps a list of nearby stations. Each RealData holds an id, a name, a distance kept as text,
 * double coordinates, and the lines passing through it as CrossLine entries. RealData and
 * CrossLine are Parcelable, so a station and its lines can be handed to another component, while
 * the outer NearStation is not. Each parcel reader must mirror its writer's field order.
 */
package com.cymeto.homemodule.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearStation {
    public List<RealData> data;

    public static class RealData implements Parcelable {
        public String id;
        public String name;
        public String distance;
        public double lat;
        public double lng;
        public List<CrossLine> list;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.distance);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeTypedList(this.list);
        }

        /**
         * Mirrors writeToParcel's order; the list is rebuilt with CrossLine.CREATOR, so its
         * elements must have been written as CrossLine.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.distance = source.readString();
            this.lat = source.readDouble();
            this.lng = source.readDouble();
            this.list = source.createTypedArrayList(CrossLine.CREATOR);
        }

        /**
         * Strings and the list start null and the coordinates 0.0 until filled.
         */
        public RealData() {
        }

        /**
         * Entry point for CREATOR; reads in the same order as readFromParcel.
         */
        protected RealData(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.distance = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.list = in.createTypedArrayList(CrossLine.CREATOR);
        }

        public static final Parcelable.Creator<RealData> CREATOR = new Parcelable.Creator<RealData>() {
            @Override
            public RealData createFromParcel(Parcel source) {
                return new RealData(source);
            }

            @Override
            public RealData[] newArray(int size) {
                return new RealData[size];
            }
        };

        /**
         * One line through the station: its name, ids and price, all strings, parceled in
         * declaration order.
         */
        public static class CrossLine implements Parcelable {
            public String line_name;
            public String line_id;
            public String station_id;
            public String price;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.line_name);
                dest.writeString(this.line_id);
                dest.writeString(this.station_id);
                dest.writeString(this.price);
            }

            /**
             * Reads the four strings back in writeToParcel's order.
             */
            public void readFromParcel(Parcel source) {
                this.line_name = source.readString();
                this.line_id = source.readString();
                this.station_id = source.readString();
                this.price = source.readString();
            }

            public CrossLine() {
            }

            protected CrossLine(Parcel in) {
                this.line_name = in.readString();
                this.line_id = in.readString();
                this.station_id = in.readString();
                this.price = in.readString();
            }

            /**
             * RealData's createTypedArrayList uses this CREATOR to rebuild each list element.
             */
            public static final Parcelable.Creator<CrossLine> CREATOR = new Parcelable.Creator<CrossLine>() {
                @Override
                public CrossLine createFromParcel(Parcel source) {
                    return new CrossLine(source);
                }

                @Override
                public CrossLine[] newArray(int size) {
                    return new CrossLine[size];
                }
            };
        }

    }
}
