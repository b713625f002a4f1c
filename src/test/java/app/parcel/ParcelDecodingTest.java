/*
 * Builds safe-parcel records with SafeParcelWriter, rewinds them and decodes them with
 * IntLongCreator and MixedRecordCreator under Robolectric. It checks the decoded fields and that
 * newArray returns typed arrays, and it expects ParseException for a bad header id, a length
 * running past the data, or a field of the wrong size.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import data.ParcelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith ( RobolectricTestRunner.class )
public class ParcelDecodingTest
{
	// Builds a well-formed IntLongRecord parcel with version 7, PID 1234, UID 10042 and a
	// timestamp, plus a field 9 the record does not use; the past-end case reuses it.
	private static Parcel intLongParcel ()
	{
		final Parcel parcel = Parcel.obtain ();
		// beginObjectHeader returns where the length slot sits, and finishObjectHeader later fills
		// that slot with the byte count written since.
		final int record = SafeParcelWriter.beginObjectHeader ( parcel );
		SafeParcelWriter.writeInt ( parcel , 1 , 7 );
		SafeParcelWriter.writeInt ( parcel , 2 , 1234 );
		// Field 9 is not part of the record and comes before fields 3 and 4, so the decoder must
		// skip it by its length and still read what follows.
		SafeParcelWriter.writeLong ( parcel , 9 , 99L );
		SafeParcelWriter.writeLong ( parcel , 3 , 10042L );
		SafeParcelWriter.writeLong ( parcel , 4 , 1700000000000L );
		SafeParcelWriter.finishObjectHeader ( parcel , record );
		// Rewinds to the start, because reading begins at the current position and writing left
		// that position at the end.
		parcel.setDataPosition ( 0 );
		return parcel;
	}

	@Test
	public void decodesIntLongRecordSkippingUnknownFields ()
	{
		final IntLongRecord record = ( IntLongRecord ) new IntLongCreator ().createFromParcel ( intLongParcel () );
		assertEquals ( 7 , record.versionCode );
		assertEquals ( 1234 , record.PID );
		assertEquals ( 10042L , record.UID );
		assertEquals ( 1700000000000L , record.timestamp );
		// newArray must return an array of the record type with the requested length, not a plain
		// Object[].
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
		final int record = SafeParcelWriter.beginObjectHeader ( parcel );
		SafeParcelWriter.writeLong ( parcel , 1 , 1700000000123L );
		SafeParcelWriter.writeInt ( parcel , 2 , 5 );
		SafeParcelWriter.writeBoolean ( parcel , 3 , true );
		SafeParcelWriter.writeString ( parcel , 4 , "page_view" , false );
		// Nests the payload with its own length; ParcelData writes its Bundle, so both values must
		// survive the round trip.
		SafeParcelWriter.writeParcelable ( parcel , 5 , new ParcelData ( values ) , 0 , false );
		SafeParcelWriter.finishObjectHeader ( parcel , record );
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
		// Puts a single int where the object header belongs, which the reader must reject.
		wrongId.writeInt ( 0x4F46 );
		wrongId.setDataPosition ( 0 );
		assertThrows ( ParseException.class , () -> new IntLongCreator ().createFromParcel ( wrongId ) );

		final Parcel pastEnd = intLongParcel ();
		// Overwrites the length that follows the 4-byte header id with the whole parcel size;
		// counted from byte 8, the record would then end past the data, so decoding must fail.
		pastEnd.setDataPosition ( 4 );
		pastEnd.writeInt ( pastEnd.dataSize () );
		pastEnd.setDataPosition ( 0 );
		assertThrows ( ParseException.class , () -> new IntLongCreator ().createFromParcel ( pastEnd ) );

		final Parcel wrongSize = Parcel.obtain ();
		final int record = SafeParcelWriter.beginObjectHeader ( wrongSize );
		// The decoder reads field 2 as an int (PID, written with writeInt above), but this entry
		// carries 8 bytes, so the size check must reject it.
		SafeParcelWriter.writeLong ( wrongSize , 2 , 1L );
		SafeParcelWriter.finishObjectHeader ( wrongSize , record );
		wrongSize.setDataPosition ( 0 );
		assertThrows ( ParseException.class , () -> new IntLongCreator ().createFromParcel ( wrongSize ) );
	}
}
