/*
 * Stores one saved place as a Parcelable: a POI id, name, latitude and longitude, a type code, a
 * kind, a bus station uid and an int bus-line flag. equals and hashCode both cover all eight
 * fields, so two records with the same values compare equal and land in the same hash bucket.
 * writeToParcel and CREATOR must keep one field order, because parcel reading is purely
 * positional.
 */
package com.cymeto.publicmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable {
    private String poiId;
    private String name;
    private double Lat;
    private double Lon;
    private int typeCode;//typecode用于过滤不是公交的操作
    private int kind;//用于保存公交时暂时没用,用于区分工作还是家
    private String busStationUid;
    /**
     * isBusLine() returns this int unchanged and setBusLine stores any int, with no check that it
     * is 0 or 1.
     */
    private int isBusLine;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Record record = (Record) obj;
        // Double.compare treats two NaN coordinates as equal and 0.0 and -0.0 as different, which
        // matches the bit-based hashing below, where == would not.
        if (Double.compare(record.Lat, Lat) != 0) return false;
        if (Double.compare(record.Lon, Lon) != 0) return false;
        if (typeCode != record.typeCode) return false;
        if (kind != record.kind) return false;
        if (isBusLine != record.isBusLine) return false;
        // Null-safe comparison: two null poiIds are equal, a null and a non-null one are not; name
        // and busStationUid follow the same rule.
        if (poiId != null ? !poiId.equals(record.poiId) : record.poiId != null) return false;
        if (name != null ? !name.equals(record.name) : record.name != null) return false;
        return busStationUid != null ? busStationUid.equals(record.busStationUid) : record.busStationUid == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Null strings contribute 0 and each later field multiplies the running total by 31 before
        // adding; with only typeCode set to 1, the result is 1, then 31 after kind, 961 after
        // busStationUid and 29791 after isBusLine.
        result = poiId != null ? poiId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // doubleToLongBits gives the 64-bit pattern, and XORing its high and low halves folds it
        // into an int so every bit of the coordinate affects the hash.
        temp = Double.doubleToLongBits(Lat);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(Lon);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + typeCode;
        result = 31 * result + kind;
        result = 31 * result + (busStationUid != null ? busStationUid.hashCode() : 0);
        result = 31 * result + isBusLine;
        return result;
    }

    @Override
    public String toString() {
        return "Record{" +
                "poiId='" + poiId + '\'' +
                ", name='" + name + '\'' +
                ", Lat=" + Lat +
                ", Lon=" + Lon +
                ", typeCode=" + typeCode +
                ", kind=" + kind +
                ", busStationUid='" + busStationUid + '\'' +
                ", isBusLine=" + isBusLine +
                '}';
    }

    public int isBusLine() {
        return isBusLine;
    }

    public void setBusLine(int busLine) {
        isBusLine = busLine;
    }

    public String getBusStationUid() {
        return busStationUid;
    }

    public void setBusStationUid(String busStationUid) {
        this.busStationUid = busStationUid;
    }

    /**
     * Leaves strings null and numbers zero, so two records built this way are equal and both hash
     * to 0.
     */
    public Record() {
        super();
    }

    /**
     * This argument order is the order createFromParcel reads values in, so it must stay in step
     * with writeToParcel.
     */
    public Record(String poiId, String name, double lat, double lon, int typeCode, int kind,String busStationUid, int isBusLine) {
        this.poiId = poiId;
        this.name = name;
        Lat = lat;
        Lon = lon;
        this.typeCode = typeCode;
        this.kind = kind;
        this.busStationUid = busStationUid;
        this.isBusLine = isBusLine;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout: poiId, name, Lat, Lon, typeCode, kind, busStationUid,
        // isBusLine; a null string is written as null and read back as null.
        dest.writeString(this.poiId);
        dest.writeString(this.name);
        dest.writeDouble(this.Lat);
        dest.writeDouble(this.Lon);
        dest.writeInt(this.typeCode);
        dest.writeInt(this.kind);
        dest.writeString(this.busStationUid);
        dest.writeInt(this.isBusLine);
    }

    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so these reads follow the sequence
            // writeToParcel used and each value reaches its matching constructor parameter.
            return new Record(source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readInt());
        }

        @Override
        public Record[] newArray(int size) {
            // Lets the Parcelable framework allocate typed arrays of records, every slot starting
            // null.
            return new Record[size];
        }
    };
}
