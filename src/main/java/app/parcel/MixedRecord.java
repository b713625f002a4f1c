/*
 * Immutable record pairing a millisecond time, an int filter, a flag and a name with a ParcelData
 * payload; the constructor sets each field once and nothing changes them after.
 */
package app.parcel;

import data.ParcelData;

public final class MixedRecord
{
	public final long timeMillis;
	public final int eventFilter;
	public final boolean flag;
	public final String eventName;
	public final ParcelData eventData;

	public MixedRecord ( final long timeMillis , final int eventFilter , final boolean flag , final String eventName , final ParcelData eventData )
	{
		this.timeMillis = timeMillis;
		this.eventFilter = eventFilter;
		this.flag = flag;
		this.eventName = eventName;
		this.eventData = eventData;
	}
}
