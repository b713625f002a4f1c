package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import data.ParcelData;
import parcels.ParcelReader;

public final class MixedRecordCreator implements Parcelable.Creator
{
    @Override
	public final Object [] newArray ( final int size )
	{
		return new MixedRecord [ size ];
	}

    @Override
	public final Object createFromParcel ( final Parcel parcel )
	{
		boolean flag = false;
		long timeMillis = Long.MAX_VALUE;
		int eventFilter = 0;
		String eventName=null ;
		ParcelData eventData=null ;

        final int end = ParcelReader.validateHeader ( parcel );
        while ( parcel.dataPosition () < end )
        {
            final int pos = ParcelReader.readHeader ( parcel );
            switch ( ParcelReader.getFieldId ( pos ) )
            {
                case 1:
                    timeMillis   = ParcelReader.readLong ( parcel , pos );
                    break;
                case 2:
                    eventFilter  = ParcelReader.readInt ( parcel , pos );
                    break;
                case 3:
                    flag         = ParcelReader.readBoolean ( parcel , pos );
                    break;
                case 4:
                    eventName    =ParcelReader.readString(parcel , pos);
                    break;
                case 5:
                    eventData    = (ParcelData) ParcelReader.readParcelable ( parcel , pos , ParcelData.CREATOR );
                    break;
                default:
                    ParcelReader.skipField ( parcel , pos );
                    break;

            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
		return new MixedRecord(timeMillis , eventFilter , flag , eventName , eventData);

	}

}
