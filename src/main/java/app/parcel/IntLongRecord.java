/*
 * Immutable holder for two ints and two longs, set once by the constructor and read through its
 * public final fields.
 */
package app.parcel;

public final class IntLongRecord
{
	public final int versionCode;
	public final int PID;
	public final long UID;
	public final long timestamp;

	public IntLongRecord ( final int versionCode , final int PID , final long UID , final long timestamp )
	{
		this.versionCode = versionCode;
		this.PID = PID;
		this.UID = UID;
		this.timestamp = timestamp;
	}
}
