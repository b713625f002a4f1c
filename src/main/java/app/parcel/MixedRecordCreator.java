/*
 * Rebuilds MixedRecord objects from a SafeParcel-format Parcel. It reads a long, an int, a
 * boolean, a string and a nested ParcelData from field ids 1 to 5 and skips unknown ids. Missing
 * fields keep their defaults, so a parcel without id 1 yields Long.MAX_VALUE for the time.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import data.ParcelData;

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
		// Stay null when ids 4 or 5 are absent, so the record can hold nulls.
		String eventName=null ;
		ParcelData eventData=null ;

        final int end = SafeParcelReader.validateObjectHeader ( parcel );
        while ( parcel.dataPosition () < end )
        {
            final int header = SafeParcelReader.readHeader ( parcel );
            switch ( SafeParcelReader.getFieldId ( header ) )
            {
                case 1:
                    timeMillis   = SafeParcelReader.readLong ( parcel , header );
                    break;
                case 2:
                    eventFilter  = SafeParcelReader.readInt ( parcel , header );
                    break;
                case 3:
                    flag         = SafeParcelReader.readBoolean ( parcel , header );
                    break;
                case 4:
                    eventName    = SafeParcelReader.createString ( parcel , header );
                    break;
                case 5:
                    // The nested object is built by ParcelData's own CREATOR from the bytes in
                    // this field.
                    eventData    = SafeParcelReader.createParcelable ( parcel , header , ParcelData.CREATOR );
                    break;
                default:
                    SafeParcelReader.skipUnknownField ( parcel , header );
                    break;

            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
		// Arguments follow field-id order except that the flag, id 3, comes third.
		return new MixedRecord(timeMillis , eventFilter , flag , eventName , eventData);

	}

}
