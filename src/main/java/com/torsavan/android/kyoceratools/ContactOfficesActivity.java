/*
 * Builds the office contact screen in code from a JSON array passed as the "officearr" intent
 * extra: an image on top, then a grey scroll area listing the offices as lines of text. Each
 * office object needs the keys branch, contact_name, telephone, fax and address, and an empty
 * branch or fax drops that line. Three margin sets mark the first, middle and last line of each
 * office so that offices are visually separated.
 */
package com.torsavan.android.kyoceratools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactOfficesActivity extends Activity {
	LinearLayout linear;
	ScrollView scr;
	ImageView img;
	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String country = intent.getStringExtra("country");
		String officearr = intent.getStringExtra("officearr");

		// Margins are in pixels. The first line of an office gets 30 on top and the last line gets
		// 30 below, so consecutive offices sit 60 apart, while middle lines get only the 30 side
		// margins.
		LinearLayout.LayoutParams firstlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		firstlayoutParams.setMargins(30,30,30,0);  
		LinearLayout.LayoutParams subsqlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		subsqlayoutParams.setMargins(30,0,30,0);
		LinearLayout.LayoutParams lastlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lastlayoutParams.setMargins(30,0,30,30);

		linear = new LinearLayout(this);
		linear.setOrientation(LinearLayout.VERTICAL);
		img = new ImageView(this);
		img.setImageDrawable(getResources().getDrawable(R.drawable.contact_img1));
		img.setAdjustViewBounds(true);
		linear.addView(img);
		LinearLayout linear2 = new LinearLayout(this);
		linear2.setOrientation(LinearLayout.VERTICAL);

		try {
			JSONArray jsonArray = new JSONArray(officearr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String branch = jsonObject.getString("branch");
				String contact_name = jsonObject.getString("contact_name");
				String telephone = jsonObject.getString("telephone");
				String fax = jsonObject.getString("fax");
				String address = jsonObject.getString("address");
				TextView text;
				// With a branch, the branch line (dark grey) leads and the contact name becomes a
				// middle line. Without one, the contact name takes the top margin. For example, an
				// office with a branch and a fax yields five lines: branch, name, address, Tel and
				// Fax.
				if(branch.length()>0){
					text = new TextView(this);
					text.setTextColor(0xFF333333);
					text.setText(branch);
					linear2.addView(text,firstlayoutParams);  

					text = new TextView(this);
					text.setTextColor(0xFFFFFFFF);
					text.setText(contact_name);
					linear2.addView(text ,subsqlayoutParams);
				}else{
					text = new TextView(this);
					text.setTextColor(0xFFFFFFFF);
					text.setText(contact_name);
					linear2.addView(text,firstlayoutParams);  
				}

				text = new TextView(this);
				text.setTextColor(0xFFFFFFFF);
				text.setText(address);
				linear2.addView(text ,subsqlayoutParams);

				// Whichever of Tel or Fax comes last carries the bottom margin. With an empty fax,
				// the Tel line closes the office.
				if(fax.length()>0){
					text = new TextView(this);
					text.setTextColor(0xFFFFFFFF);
					text.setText("Tel: "+telephone);
					linear2.addView(text ,subsqlayoutParams);

					text = new TextView(this);
					text.setTextColor(0xFFFFFFFF);
					text.setText("Fax: "+fax);
					linear2.addView(text ,lastlayoutParams);
				}else{
					text = new TextView(this);
					text.setTextColor(0xFFFFFFFF);
					text.setText("Tel: "+telephone);
					linear2.addView(text ,lastlayoutParams);
				}

			}
		} catch (Exception e) {
			// A missing key or bad JSON ends the loop here, and the offices already added stay on
			// screen.
			e.printStackTrace();
		}

		scr = new ScrollView(this);
		scr.setBackgroundColor(0xFF999999);
		scr.addView(linear2);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		linear.addView(scr,layoutParams); 

		setContentView(linear);
	}
}
