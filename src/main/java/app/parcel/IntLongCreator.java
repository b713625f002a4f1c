/*
 * Rebuilds IntLongRecord objects from a Parcel in the SafeParcel tagged-field format.
 * createFromParcel reads fields until the object's end, keeps ids 1 to 4 as version code, PID, UID
 * and timestamp, and skips any other id, so a field the parcel lacks keeps its default.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
		int versionCode = 1;
		int PID = 1;
		long UID = -1L;
		long timestamp = -1L;


        // The returned end is an absolute parcel position, so the loop stops at this object's end
        // even inside a larger parcel.
        final int end = SafeParcelReader.validateObjectHeader ( parcel );
        while ( parcel.dataPosition () < end )
        {
            final int header = SafeParcelReader.readHeader ( parcel );
            switch ( SafeParcelReader.getFieldId ( header ) )
            {
                case 1:
                    versionCode = SafeParcelReader.readInt ( parcel , header );
                    break;
                case 2:
                    PID          = SafeParcelReader.readInt ( parcel , header );
                    break;
                case 3:
                    UID          = SafeParcelReader.readLong ( parcel , header );
                    break;
                case 4:
                    timestamp    = SafeParcelReader.readLong ( parcel , header );
                    break;
                default:
                    // Skipping by the encoded length keeps parcels that carry extra fields
                    // readable.
                    SafeParcelReader.skipUnknownField ( parcel , header );
                    break;

            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
		return new IntLongRecord(versionCode , PID , UID , timestamp);

	}


}
