/*
 * Represents one selectable duration type. Gson fills the annotated fields from JSON, the String
 * constructor builds an item from a name alone, and Parcelable support lets items travel between
 * Android components. writeToParcel and the Parcel constructor move the same six fields in the
 * same order and types; selected is left out, so an item rebuilt from a parcel starts unselected.
 */
package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DurationTypeListItem implements Parcelable {

	@SerializedName("hourlyWeightage")
	private int hourlyWeightage;

	@SerializedName("weeklyWeightage")
	private int weeklyWeightage;

	@SerializedName("durationTypeId")
	private int durationTypeId;

	@SerializedName("durationType")
	private String durationType;

	@SerializedName("durationWeightage")
	private int durationWeightage;

	@SerializedName("durationSysType")
	private String durationSysType;

	/**
	 * Not bound to a JSON key by any annotation; callers toggle it through setSelected.
	 */
	private boolean selected;

	/**
	 * Sets only durationType; the ints stay 0 and durationSysType stays null. Because there is no
	 * no-argument constructor, Gson creates instances without running either constructor.
	 */
	public DurationTypeListItem(String durationType) {
		this.durationType = durationType;
	}

	public String getDurationSysType() {
		return durationSysType;
	}

	public String getDurationType() {
		return durationType;
	}

	public int getDurationTypeId() {
		return durationTypeId;
	}

	public int getDurationWeightage() {
		return durationWeightage;
	}

	public int getHourlyWeightage() {
		return hourlyWeightage;
	}

	public int getWeeklyWeightage() {
		return weeklyWeightage;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setDurationSysType(String durationSysType) {
		this.durationSysType = durationSysType;
	}

	public void setDurationType(String durationType) {
		this.durationType = durationType;
	}

	public void setDurationTypeId(int durationTypeId) {
		this.durationTypeId = durationTypeId;
	}

	public void setDurationWeightage(int durationWeightage) {
		this.durationWeightage = durationWeightage;
	}

	public void setHourlyWeightage(int hourlyWeightage) {
		this.hourlyWeightage = hourlyWeightage;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setWeeklyWeightage(int weeklyWeightage) {
		this.weeklyWeightage = weeklyWeightage;
	}

	@Override
	public String toString() {
		return "DurationTypeListItem{" +
				"hourlyWeightage = '" + hourlyWeightage + '\'' +
				",weeklyWeightage = '" + weeklyWeightage + '\'' +
				",durationTypeId = '" + durationTypeId + '\'' +
				",durationType = '" + durationType + '\'' +
				",durationWeightage = '" + durationWeightage + '\'' +
				",durationSysType = '" + durationSysType + '\'' +
				"}";
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the reads in the Parcel constructor. Swapping two int writes,
		// for example, would put durationTypeId into weeklyWeightage on the other side without any
		// error.
		dest.writeInt(this.hourlyWeightage);
		dest.writeInt(this.weeklyWeightage);
		dest.writeInt(this.durationTypeId);
		dest.writeString(this.durationType);
		dest.writeInt(this.durationWeightage);
		dest.writeString(this.durationSysType);
	}

	protected DurationTypeListItem(Parcel in) {
		this.hourlyWeightage = in.readInt();
		this.weeklyWeightage = in.readInt();
		this.durationTypeId = in.readInt();
		// readString returns null when a null was written, so durationType may come back null.
		this.durationType = in.readString();
		this.durationWeightage = in.readInt();
		this.durationSysType = in.readString();
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild items from a parcel; newArray
	 * only allocates an array of nulls.
	 */
	public static final Creator<DurationTypeListItem> CREATOR = new Creator<DurationTypeListItem>() {
		@Override
		public DurationTypeListItem createFromParcel(Parcel source) {
			return new DurationTypeListItem(source);
		}

		@Override
		public DurationTypeListItem[] newArray(int size) {
			return new DurationTypeListItem[size];
		}
	};
}
