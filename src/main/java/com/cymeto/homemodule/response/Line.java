/*
 * Bus line record that can be passed between Android components as a Parcelable and compared by
 * value. It holds price and ticket fields, plus start and end stations, times and mileage for the
 * up (sx) and down (xx) directions, and a line_type int. equals and hashCode cover the same
 * nineteen fields. The parcel methods write and read those same fields in one fixed order.
 * isCollect, the collected flag set by NearStationMapPresent, sits outside all of these.
 */
package com.cymeto.homemodule.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Line implements Parcelable {
    /**
     * This flag is left out of equals, hashCode and the parcel. Toggling it keeps a Line equal to
     * its former self, and a Line rebuilt from a parcel starts with it false.
     */
    public boolean isCollect;//是否已收藏

    public String id;//线路ID
    public String name;//名称
    public String price;//票价
    public String kind;
    public String details;
    public String price_high;
    public String month_ticket;//月票
    //上行
    public String first_sx_station;//首发站
    public String last_sx_station;//尾发站
    public String first_sx_time;//首班时刻
    public String last_sx_time;//尾班时刻
    public String sx_miles;
    //下行
    public String first_xx_station;
    public String last_xx_station;
    public String first_xx_time;
    public String last_xx_time;
    public String xx_miles;
    public String departure_time;
    //线路类型
    public int line_type = 0;

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Line line = (Line) obj;

        // This primitive compare runs first, so a line_type mismatch returns false before any
        // string is checked.
        if (line_type != line.line_type) return false;
        if (id != null ? !id.equals(line.id) : line.id != null) return false;
        if (name != null ? !name.equals(line.name) : line.name != null) return false;
        if (price != null ? !price.equals(line.price) : line.price != null) return false;
        if (first_sx_time != null ? !first_sx_time.equals(line.first_sx_time) : line.first_sx_time != null)
            return false;
        if (last_sx_time != null ? !last_sx_time.equals(line.last_sx_time) : line.last_sx_time != null)
            return false;
        if (first_xx_time != null ? !first_xx_time.equals(line.first_xx_time) : line.first_xx_time != null)
            return false;
        if (last_xx_time != null ? !last_xx_time.equals(line.last_xx_time) : line.last_xx_time != null)
            return false;
        if (first_sx_station != null ? !first_sx_station.equals(line.first_sx_station) : line.first_sx_station != null)
            return false;
        if (last_sx_station != null ? !last_sx_station.equals(line.last_sx_station) : line.last_sx_station != null)
            return false;
        if (first_xx_station != null ? !first_xx_station.equals(line.first_xx_station) : line.first_xx_station != null)
            return false;
        if (last_xx_station != null ? !last_xx_station.equals(line.last_xx_station) : line.last_xx_station != null)
            return false;
        if (kind != null ? !kind.equals(line.kind) : line.kind != null) return false;
        if (price_high != null ? !price_high.equals(line.price_high) : line.price_high != null) return false;
        if (sx_miles != null ? !sx_miles.equals(line.sx_miles) : line.sx_miles != null) return false;
        if (xx_miles != null ? !xx_miles.equals(line.xx_miles) : line.xx_miles != null) return false;
        if (month_ticket != null ? !month_ticket.equals(line.month_ticket) : line.month_ticket != null)
            return false;
        if (details != null ? !details.equals(line.details) : line.details != null) return false;
        return departure_time != null ? departure_time.equals(line.departure_time) : line.departure_time == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (first_sx_time != null ? first_sx_time.hashCode() : 0);
        result = 31 * result + (last_sx_time != null ? last_sx_time.hashCode() : 0);
        result = 31 * result + (first_xx_time != null ? first_xx_time.hashCode() : 0);
        result = 31 * result + (last_xx_time != null ? last_xx_time.hashCode() : 0);
        result = 31 * result + (first_sx_station != null ? first_sx_station.hashCode() : 0);
        result = 31 * result + (last_sx_station != null ? last_sx_station.hashCode() : 0);
        result = 31 * result + (first_xx_station != null ? first_xx_station.hashCode() : 0);
        result = 31 * result + (last_xx_station != null ? last_xx_station.hashCode() : 0);
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        result = 31 * result + (price_high != null ? price_high.hashCode() : 0);
        result = 31 * result + (sx_miles != null ? sx_miles.hashCode() : 0);
        result = 31 * result + (xx_miles != null ? xx_miles.hashCode() : 0);
        result = 31 * result + (month_ticket != null ? month_ticket.hashCode() : 0);
        result = 31 * result + line_type;
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (departure_time != null ? departure_time.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.first_sx_time);
        dest.writeString(this.last_sx_time);
        dest.writeString(this.first_xx_time);
        dest.writeString(this.last_xx_time);
        dest.writeString(this.first_sx_station);
        dest.writeString(this.last_sx_station);
        dest.writeString(this.first_xx_station);
        dest.writeString(this.last_xx_station);
        dest.writeString(this.kind);
        dest.writeString(this.price_high);
        dest.writeString(this.sx_miles);
        dest.writeString(this.xx_miles);
        dest.writeString(this.month_ticket);
        dest.writeInt(this.line_type);
        dest.writeString(this.details);
        dest.writeString(this.departure_time);
    }

    /**
     * Refills an existing instance from a parcel made by writeToParcel, in the same order as the
     * Parcel constructor; isCollect keeps its current value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.price = source.readString();
        this.first_sx_time = source.readString();
        this.last_sx_time = source.readString();
        this.first_xx_time = source.readString();
        this.last_xx_time = source.readString();
        this.first_sx_station = source.readString();
        this.last_sx_station = source.readString();
        this.first_xx_station = source.readString();
        this.last_xx_station = source.readString();
        this.kind = source.readString();
        this.price_high = source.readString();
        this.sx_miles = source.readString();
        this.xx_miles = source.readString();
        this.month_ticket = source.readString();
        this.line_type = source.readInt();
        this.details = source.readString();
        this.departure_time = source.readString();
    }

    /**
     * Leaves all strings null, line_type 0 and isCollect false until they are filled in.
     */
    public Line() {
    }

    /**
     * Entry point for CREATOR; reads the fields in writeToParcel's order.
     */
    protected Line(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.first_sx_time = in.readString();
        this.last_sx_time = in.readString();
        this.first_xx_time = in.readString();
        this.last_xx_time = in.readString();
        this.first_sx_station = in.readString();
        this.last_sx_station = in.readString();
        this.first_xx_station = in.readString();
        this.last_xx_station = in.readString();
        this.kind = in.readString();
        this.price_high = in.readString();
        this.sx_miles = in.readString();
        this.xx_miles = in.readString();
        this.month_ticket = in.readString();
        this.line_type = in.readInt();
        this.details = in.readString();
        this.departure_time = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Lines and Line arrays from a parcel; newArray
     * only allocates, so its slots start null.
     */
    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel source) {
            return new Line(source);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    /**
     * Case-sensitive substring test on name only, using String.contains; name must be set before
     * this is called.
     */
    public boolean containKeywork(String keywork) {
        return name.contains(keywork);
    }
}
