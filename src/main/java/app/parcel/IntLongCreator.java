package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class IntLongCreator implements Parcelable.Creator
{
    @Override
	public final Object [] newArray ( final int size )
	{
		return new IntLongRecord [ size ];
	}

    @Override
	public final Object createFromParcel ( final Parcel parcel )
	{
		int mVersionCode = 1;
		int PID = 1;
		long UID = -1L;
		long timestamp = -1L;


        final int end = ParcelReader.validateHeader ( parcel );
        while ( parcel.dataPosition () < end )
        {
            final int pos = ParcelReader.readHeader ( parcel );
            switch ( ParcelReader.getFieldId ( pos ) )
            {
                case 1:
                    mVersionCode = ParcelReader.readInt ( parcel , pos );
                    break;
                case 2:
                    PID          = ParcelReader.readInt ( parcel , pos );
                    break;
                case 3:
                    UID          = ParcelReader.readLong ( parcel , pos );
                    break;
                case 4:
                    timestamp    = ParcelReader.readLong ( parcel , pos );
                    break;
                default:
                    ParcelReader.skipField ( parcel , pos );
                    break;

            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
		return new IntLongRecord(mVersionCode , PID , UID , timestamp);

	}


}
