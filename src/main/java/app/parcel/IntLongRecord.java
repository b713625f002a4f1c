package app.parcel;

public final class IntLongRecord
{
	public final int mVersionCode;
	public final int PID;
	public final long UID;
	public final long timestamp;

	public IntLongRecord ( final int mVersionCode , final int PID , final long UID , final long timestamp )
	{
		this.mVersionCode = mVersionCode;
		this.PID = PID;
		this.UID = UID;
		this.timestamp = timestamp;
	}
}
