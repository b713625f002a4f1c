// Stand-in for the event data that a mixed record carries, from a library no registry here serves:
// a Parcelable that holds a Bundle of event values.
package data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData implements Parcelable
{
	public static final Parcelable.Creator < ParcelData > CREATOR = new Parcelable.Creator < ParcelData > ()
	{
		@Override
		public ParcelData createFromParcel ( final Parcel parcel )
		{
			return new ParcelData ( parcel.readBundle ( ParcelData.class.getClassLoader () ) );
		}

		@Override
		public ParcelData [] newArray ( final int size )
		{
			return new ParcelData [ size ];
		}
	};

	public final Bundle values;

	public ParcelData ( final Bundle values )
	{
		this.values = values;
	}

	@Override
	public int describeContents ()
	{
		return 0;
	}

	@Override
	public void writeToParcel ( final Parcel parcel , final int flags )
	{
		parcel.writeBundle ( values );
	}
}
