package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import data.ParcelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith ( RobolectricTestRunner.class )
public class ParcelDecodingTest
{
	/* Writes a header whose size follows as an int, and returns where that size stands. */
	private static int begin ( final Parcel parcel , final int id )
	{
		parcel.writeInt ( 0xFFFF0000 | id );
		final int sizeAt = parcel.dataPosition ();
		parcel.writeInt ( 0 );
		return sizeAt;
	}

	private static void finish ( final Parcel parcel , final int sizeAt )
	{
		final int end = parcel.dataPosition ();
		parcel.setDataPosition ( sizeAt );
		parcel.writeInt ( end - sizeAt - 4 );
		parcel.setDataPosition ( end );
	}

	private static void field ( final Parcel parcel , final int id , final int size )
	{
		parcel.writeInt ( size << 16 | id );
	}

	private static Parcel intLongParcel ()
	{
		final Parcel parcel = Parcel.obtain ();
		final int record = begin ( parcel , 0x4F45 );
		field ( parcel , 1 , 4 );
		parcel.writeInt ( 7 );
		field ( parcel , 2 , 4 );
		parcel.writeInt ( 1234 );
		field ( parcel , 9 , 8 );
		parcel.writeLong ( 99L );
		field ( parcel , 3 , 8 );
		parcel.writeLong ( 10042L );
		field ( parcel , 4 , 8 );
		parcel.writeLong ( 1700000000000L );
		finish ( parcel , record );
		parcel.setDataPosition ( 0 );
		return parcel;
	}

	@Test
	public void decodesIntLongRecordSkippingUnknownFields ()
	{
		final IntLongRecord record = ( IntLongRecord ) new IntLongCreator ().createFromParcel ( intLongParcel () );
		assertEquals ( 7 , record.mVersionCode );
		assertEquals ( 1234 , record.PID );
		assertEquals ( 10042L , record.UID );
		assertEquals ( 1700000000000L , record.timestamp );
		final Object [] array = new IntLongCreator ().newArray ( 3 );
		assertTrue ( array instanceof IntLongRecord [] );
		assertEquals ( 3 , array.length );
	}

	@Test
	public void decodesMixedRecordWithItsEventData ()
	{
		final Bundle values = new Bundle ();
		values.putString ( "page" , "home" );
		values.putInt ( "count" , 3 );
		final Parcel parcel = Parcel.obtain ();
		final int record = begin ( parcel , 0x4F45 );
		field ( parcel , 1 , 8 );
		parcel.writeLong ( 1700000000123L );
		field ( parcel , 2 , 4 );
		parcel.writeInt ( 5 );
		field ( parcel , 3 , 4 );
		parcel.writeInt ( 1 );
		final int name = begin ( parcel , 4 );
		parcel.writeString ( "page_view" );
		finish ( parcel , name );
		final int data = begin ( parcel , 5 );
		new ParcelData ( values ).writeToParcel ( parcel , 0 );
		finish ( parcel , data );
		finish ( parcel , record );
		parcel.setDataPosition ( 0 );

		final MixedRecord decoded = ( MixedRecord ) new MixedRecordCreator ().createFromParcel ( parcel );
		assertEquals ( 1700000000123L , decoded.timeMillis );
		assertEquals ( 5 , decoded.eventFilter );
		assertTrue ( decoded.flag );
		assertEquals ( "page_view" , decoded.eventName );
		assertEquals ( "home" , decoded.eventData.values.getString ( "page" ) );
		assertEquals ( 3 , decoded.eventData.values.getInt ( "count" ) );
		assertTrue ( new MixedRecordCreator ().newArray ( 2 ) instanceof MixedRecord [] );
	}

	@Test
	public void malformedParcelsAreRefused ()
	{
		final Parcel wrongId = Parcel.obtain ();
		finish ( wrongId , begin ( wrongId , 0x4F46 ) );
		wrongId.setDataPosition ( 0 );
		assertThrows ( BadParcelableException.class , () -> new IntLongCreator ().createFromParcel ( wrongId ) );

		final Parcel pastEnd = intLongParcel ();
		pastEnd.setDataPosition ( 4 );
		pastEnd.writeInt ( pastEnd.dataSize () - 8 - 4 );
		pastEnd.setDataPosition ( 0 );
		assertThrows ( BadParcelableException.class , () -> new IntLongCreator ().createFromParcel ( pastEnd ) );

		final Parcel wrongSize = Parcel.obtain ();
		final int record = begin ( wrongSize , 0x4F45 );
		field ( wrongSize , 2 , 8 );
		wrongSize.writeLong ( 1L );
		finish ( wrongSize , record );
		wrongSize.setDataPosition ( 0 );
		assertThrows ( BadParcelableException.class , () -> new IntLongCreator ().createFromParcel ( wrongSize ) );
	}
}
