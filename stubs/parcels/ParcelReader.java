// Stand-in for the reader of the field-tagged ("safe parcel") format, which no registry here serves.
// Each field is an int header, then its payload: the low 16 bits of the header are the field id, the
// high 16 bits the payload size in bytes, or 0xFFFF when the size is the next int. A record starts with
// a header of field id 0x4F45 whose payload is the record's fields.
package parcels;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

public final class ParcelReader
{
	private static final int RECORD_ID = 0x4F45;

	private ParcelReader ()
	{
	}

	public static int readHeader ( final Parcel parcel )
	{
		return parcel.readInt ();
	}

	public static int getFieldId ( final int header )
	{
		return header & 0xFFFF;
	}

	private static int readSize ( final Parcel parcel , final int header )
	{
		final int size = header >>> 16;
		return size == 0xFFFF ? parcel.readInt () : size;
	}

	public static int validateHeader ( final Parcel parcel )
	{
		final int header = readHeader ( parcel );
		if ( getFieldId ( header ) != RECORD_ID )
		{
			throw new BadParcelableException ( "Expected record header id 0x4f45, got 0x" + Integer.toHexString ( getFieldId ( header ) ) );
		}
		final int size = readSize ( parcel , header );
		final int end = parcel.dataPosition () + size;
		if ( end > parcel.dataSize () )
		{
			throw new BadParcelableException ( "Record of size " + size + " ends at " + end + ", past the parcel's data size " + parcel.dataSize () );
		}
		return end;
	}

	private static void checkSize ( final Parcel parcel , final int header , final int expected )
	{
		final int size = readSize ( parcel , header );
		if ( size != expected )
		{
			throw new BadParcelableException ( "Field 0x" + Integer.toHexString ( getFieldId ( header ) ) + " has size " + size + ", expected " + expected );
		}
	}

	public static int readInt ( final Parcel parcel , final int header )
	{
		checkSize ( parcel , header , 4 );
		return parcel.readInt ();
	}

	public static long readLong ( final Parcel parcel , final int header )
	{
		checkSize ( parcel , header , 8 );
		return parcel.readLong ();
	}

	public static boolean readBoolean ( final Parcel parcel , final int header )
	{
		checkSize ( parcel , header , 4 );
		return parcel.readInt () != 0;
	}

	/* Reads a payload of any size with the given reader; a size of 0 reads as null. */
	private static < T > T readSized ( final Parcel parcel , final int header , final Function < Parcel , T > reader )
	{
		final int size = readSize ( parcel , header );
		if ( size == 0 )
		{
			return null;
		}
		final int start = parcel.dataPosition ();
		final T value = reader.apply ( parcel );
		parcel.setDataPosition ( start + size );
		return value;
	}

	public static String readString ( final Parcel parcel , final int header )
	{
		return readSized ( parcel , header , Parcel::readString );
	}

	public static < T > T readParcelable ( final Parcel parcel , final int header , final Parcelable.Creator < T > creator )
	{
		return readSized ( parcel , header , creator::createFromParcel );
	}

	public static void skipField ( final Parcel parcel , final int header )
	{
		final int size = readSize ( parcel , header );
		parcel.setDataPosition ( parcel.dataPosition () + size );
	}

	public static void ensureAtEnd ( final Parcel parcel , final int end )
	{
		if ( parcel.dataPosition () != end )
		{
			throw new BadParcelableException ( "Record should end at " + end + ", but the position is " + parcel.dataPosition () );
		}
	}
}
