/*
 * Looks up one pensioner by pension number in the on-device SQLite database, opened read-only, and
 * shows that row's details: the phone number partly masked, the stored picture, and whether
 * fingerprint and iris data exist. onCreate binds the views, hides every result view and then
 * attaches the two click listeners. Each search click reopens the database, copies the matching
 * row into the activity's fields, and then shows and fills the result views or hides them and
 * toasts. The close button starts MainActivity.
 */
package com.pelnenor.samples.npflge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.regex.Pattern;

public class SearchSingleActivity extends Activity
{
	ImageView imageViewPicture;
	EditText editPenNo;
	TextView textPenNo, textSurname, textPhone, textCategory, textFinger, textIris;
	Button buttonSearch;
	ImageButton buttonClose;
	DatabaseHelper myDB;
	/**
	 * Stays 0 until a search reads a row, and the search listener treats a value above 0 as a
	 * match.
	 */
	Integer id = 0;
	/**
	 * Copied from the last row a search read; they persist between clicks.
	 */
	String pen_no, surname, phone, maskedPhone, picture, pstatus, fingerprint1, iris1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_search_single);
		editPenNo = (EditText)findViewById(R.id.editPenNo);
		buttonClose = (ImageButton)findViewById(R.id.buttonClose);
		
		textPenNo = (TextView) findViewById(R.id.textPenNo);
		textSurname = (TextView) findViewById(R.id.textSurname);
		textPhone = (TextView) findViewById(R.id.textPhone);
		textCategory = (TextView) findViewById(R.id.textCategory);
		textFinger = (TextView) findViewById(R.id.textFinger);
		textIris = (TextView) findViewById(R.id.textIris);
		imageViewPicture = (ImageView)findViewById(R.id.imageViewPicture); 
		buttonSearch = (Button)findViewById(R.id.buttonSearch);
		
		// Result views stay hidden until a search finds a pensioner.
		textPenNo.setVisibility(View.GONE);
		textSurname.setVisibility(View.GONE);
		textPhone.setVisibility(View.GONE);
		textCategory.setVisibility(View.GONE);
		textFinger.setVisibility(View.GONE);
		textIris.setVisibility(View.GONE);
		imageViewPicture.setVisibility(View.GONE);
		
		// The listeners are attached after findViewById, so both buttons are already bound.
		onButtonCloseClick();
		onButtonSearchClick();
	}
	
	public void onButtonSearchClick(){
		buttonSearch.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Trimming makes input of only spaces count as empty, so it gets the
						// required-field error and no query.
						String PenNo = editPenNo.getText().toString().trim();
						if(TextUtils.isEmpty(PenNo))
						{
							editPenNo.setError( "Pension No is required to perform search." );
							return;
						}
						
						// Reset on every search, so a number that matches no row is not mistaken
						// for an earlier click's match.
						id = 0;
						File npflmismobileDBPath = new File("/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db");
						// The database is opened and closed on each click, read-only, so a search
						// never changes it.
						SQLiteDatabase myDataBase = SQLiteDatabase.openDatabase(npflmismobileDBPath.toString(), null, SQLiteDatabase.OPEN_READONLY);
						String selectQuery = "SELECT * FROM tbl_pensioner WHERE pen_no = ?";
				        Cursor cursor = myDataBase.rawQuery(selectQuery, new String[] { PenNo });
				        // If several rows share the number, each pass overwrites the fields and
				        // the last row's values are shown.
				        if (cursor.moveToFirst()) {
				            do {
				            	id = cursor.getInt(cursor.getColumnIndex("id"));
				            	pen_no = cursor.getString(cursor.getColumnIndex("pen_no"));
				            	surname = cursor.getString(cursor.getColumnIndex("surname"));
				            	phone = cursor.getString(cursor.getColumnIndex("phone"));
				            	pstatus = cursor.getString(cursor.getColumnIndex("pstatus"));
				            	fingerprint1 = cursor.getString(cursor.getColumnIndex("fingerprint1"));
				            	iris1 = cursor.getString(cursor.getColumnIndex("iris1"));
				            	picture = cursor.getString(cursor.getColumnIndex("picture"));
				            } while (cursor.moveToNext());
				        }
				        // Cursor and database are closed before any view is touched; only the
				        // copied fields are used from here on.
				        cursor.close();
				        myDataBase.close();
						
						// A row whose id is 0 or less is handled the same as no row.
						if(id > 0){
							textPenNo.setVisibility(View.VISIBLE);
							textSurname.setVisibility(View.VISIBLE);
							textPhone.setVisibility(View.VISIBLE);
							textCategory.setVisibility(View.VISIBLE);
							textFinger.setVisibility(View.VISIBLE);
							textIris.setVisibility(View.VISIBLE);
							imageViewPicture.setVisibility(View.VISIBLE);
							
							textPenNo.setText(" >> Pension No.: " + pen_no);
							textSurname.setText(" >> Surname: " + surname);
							// Hide the first seven characters of the phone number, or the whole of a
							// shorter one
							maskedPhone = phone == null ? "" : phone.length() < 7 ? phone.replaceAll(".", "*")
									: phone.replaceFirst(Pattern.quote(phone.substring(0, 7)), "*******");
							// For example, "12345678901" becomes "*******8901", and a short
							// "12345" becomes "*****".
							textPhone.setText(" >> Phone No.: " + maskedPhone); 
							textCategory.setText(" >> Category: " + pstatus); 
							// The picture column holds Base64 text. No picture, text that is not
							// Base64 or bytes that are not an image leave the view blank.
				            Bitmap decodedImage = null;
				            try {
				            	byte[] imageBytes = Base64.decode(picture == null ? "" : picture, Base64.DEFAULT);
				            	decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				            } catch (IllegalArgumentException e) {
				            	// no picture to show
				            }
				            imageViewPicture.setImageBitmap(decodedImage);
				            
							// TextUtils.isEmpty treats both null and "" as No.
							if(TextUtils.isEmpty(fingerprint1)){
								textFinger.setText(" >> Has Fingerprint? No");
							}else{
								textFinger.setText(" >> Has Fingerprint? Yes");
							}
							
							if(TextUtils.isEmpty(iris1)){
								textIris.setText(" >> Has Iris? No");
							}else{
								textIris.setText(" >> Has Iris? Yes");
							}
						}
						else{
							// Hiding again removes the previous search's details when this number
							// is not found.
							textPenNo.setVisibility(View.GONE);
							textSurname.setVisibility(View.GONE);
							textPhone.setVisibility(View.GONE);
							textCategory.setVisibility(View.GONE);
							textFinger.setVisibility(View.GONE);
							textIris.setVisibility(View.GONE);
							imageViewPicture.setVisibility(View.GONE);
							Toast.makeText(SearchSingleActivity.this, "No such pensioner found on the device.", Toast.LENGTH_LONG).show();
						}
						
					}
				}
				);
	}
	
	public void onButtonCloseClick(){
		buttonClose.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The listener is set only on buttonClose, so the id check passes on each
						// click here.
						if(v.getId()==R.id.buttonClose){
							// A new MainActivity is started and this activity is left running
							// beneath it.
							Intent i = new Intent(SearchSingleActivity.this, MainActivity.class);  
					        startActivity(i);
						}
					
					}
				}
				);
	}
}
