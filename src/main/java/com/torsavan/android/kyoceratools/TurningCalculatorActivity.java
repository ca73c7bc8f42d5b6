package com.torsavan.android.kyoceratools;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Links diameter, cutting speed and spindle speed so that typing in one fills the missing one. The
 * button computes numpass, cyctime and crv.
 */
public class TurningCalculatorActivity extends Activity
{
	EditText diaET;
	EditText cspeedET;
	EditText srevET;
	EditText cdepthET;
	EditText frateET;
	EditText clppET;
	EditText fwdiaET;
	Button but;
	TextView numpassTV;
	TextView cyctimeTV;
	TextView crvTV;
	
	/**
	 * Shared by the diameter, cutting speed and spindle speed fields. It is set on focus gain and
	 * cleared on focus loss and after the first text change, so the target field is picked once
	 * per focus.
	 */
	Boolean freshEdit = false;
	/**
	 * Names the field to recompute. Each watcher acts only on its own suffix: 1 for diameter, 2
	 * for cutting speed, 3 for spindle speed. So the watcher fired when a result is written finds
	 * no match and does not feed back.
	 */
	String curEdit = "";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_turning_layout);
		
		//når vi modtager focus skal "freshEdit" sættes til true
		//Hvis vi mister focus skal vi sette flaget til false
		
		
		
		diaET = (EditText)findViewById(R.id.dia);
		cspeedET = (EditText)findViewById(R.id.cspeed);
		srevET = (EditText)findViewById(R.id.srev);
		cdepthET = (EditText)findViewById(R.id.cdepth);
		frateET = (EditText)findViewById(R.id.frate);
		clppET = (EditText)findViewById(R.id.clpp);
		fwdiaET = (EditText)findViewById(R.id.fwdia);
		but = (Button)findViewById(R.id.cal);
	
		
		numpassTV = (TextView)findViewById(R.id.numpass);
		cyctimeTV = (TextView)findViewById(R.id.cyctime);
		crvTV = (TextView)findViewById(R.id.crv);
		
		//Lyt efter hvornår vi mister og modtager "focus" altså hvornår vi har vaklet i fritu felt
		//Når vi får "focus" skal "freshEdit" stats til true.
		
		diaET.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if (hasFocus) 
				{
					freshEdit = true;
				}
				else
				{
					freshEdit = false;
				}
				
			}
		});
		
		

		
		diaET.addTextChangedListener(new TextWatcher() 
			{
			
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) 
				{
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) 
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
				try {
				
					if (freshEdit) 
					{
						curEdit = "";
						// Only the empty one of cutting speed and spindle speed becomes the
						// target. With both filled, both are cleared and no target is set for this
						// field.
						if (cspeedET.length() == 0 && srevET.length() > 0) 
						{
							curEdit = "cspeed1"; //sættes fast fordi der kun er et felt med værdi
						}
						
						else if (cspeedET.length() > 0 && srevET.length() == 0)
						{
							curEdit = "srev1";
						}
						else if(cspeedET.length() > 0 && srevET.length() > 0)
						{
							cspeedET.setText("");
							srevET.setText("");
						}
						
						freshEdit = false;
					}
				
				
					//Der bliver lavet en string. trim() fjerner mellemrum.
					String dia = diaET.getText().toString().trim(); 
				
					// An empty field leaves 0, which every branch below treats the same as no
					// value.
					double diaDEC = 0.00;
				
					if (dia.length() > 0) 
					{
					
						//Der bliver lavet om til decimaltal, så man sikrer sig at der altid er et resultat i decimaler
						
						diaDEC = Float.parseFloat(dia);
					
					}
					
					// Diameter changed and spindle speed known: recompute cutting speed. A missing
					// or zero diameter clears it instead.
					if (curEdit == "cspeed1")
					
					{ 
					
						//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
						if(dia.length()== 0 || diaDEC == 0.0) 
						{
						
							//Hvis der ikke er noget tal i diameter-feltet, nulstilles feltet med meter/minutter
						
							cspeedET.setText("");;
						}
						
						// Vc = 3.14 × n × D / 1000. For example, D = 50 and n = 1000 gives
						// 157.0000.
						if (diaDEC > 0.0 && srevET.length() > 0) 
						{
							String srev = srevET.getText().toString().trim();
							double srevDEC = Double.parseDouble(srev);
						
						
							// A zero or negative spindle speed clears that field rather than
							// producing a result.
							if (srevDEC > 0.0)
							{
								
								//Vores formel
								
								double cuttingSpeed = ((3.14 * srevDEC * diaDEC)/1000);
								
								//Resultat, som er det eneste der er tilbage, skal vise sig
								cspeedET.setText(String.format(Locale.US, "%.4f",cuttingSpeed));
							
							}
						
							else
							
							{
								
								//Hvis ingemgen af delresultater er, nulstilles feltet med omdrejninger/minutter
								
								srevET.setText("");
								
							}
					
					}
				
				}
			

					//Den inderste if-funktion skal sikre sig vi har værdier i begge felter, dette gøres ved at tjekke om der er decimalt tal eller om vi har 0.0
					if (curEdit == "srev1")
				
					{ 
					
							//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
							if(dia.length()== 0 || diaDEC == 0.0) 
							{
								
								//Hvis der ikke er noget tal i diameter-feltet, nulstilles feltet med omdrejninger/minutter
								
								srevET.setText("");
								
							}
						
							// n = Vc × 1000 / (3.14 × D). For example, Vc = 157 and D = 50 gives
							// 1000.0000.
							if (diaDEC > 0.0 && cspeedET.length() > 0) 
							{
								String cspeed = cspeedET.getText().toString().trim();
								double cspeedDEC = Double.parseDouble(cspeed);
								
								
							if (cspeedDEC > 0.0)
							
							{
									//vores formel
									
									double srevDEC = ((cspeedDEC*1000)/(3.14 * diaDEC));
									
									//Resultat, som skal vise sig
									
									srevET.setText(String.format(Locale.US, "%.4f",srevDEC));
								
								}
							
								else
								{
									
									//Hvis ingemgen af delresultater er, nulstilles feltet med meter/minutter
											
									cspeedET.setText("");;
											
								}
							
							}
				
						}
			
				
				} catch (NumberFormatException e) {
					// Text that is not a number yet, such as a lone ".", derives nothing.
				}
			}
		
		} );
		
		cspeedET.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if (hasFocus) 
				{
					freshEdit = true;
				}
				else
				{
					freshEdit = false;
				}
				
			}
		});
		
		

		
		cspeedET.addTextChangedListener(new TextWatcher() 
		{
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			try {
				
				
				
				if (freshEdit) 
				{
					curEdit = "";
					// Diameter is the target only when it is empty and spindle speed is known. Any
					// diameter present makes spindle speed the target, overwriting a value already
					// there.
					if (diaET.length() == 0 && srevET.length() > 0) 
					{
						curEdit = "dia2";
					}
					
					else if (diaET.length() > 0)
					{
						curEdit = "srev2";
					}
					
					Log.i("curEdit",curEdit);
					
					freshEdit = false;
				}
				
				
				//Der bliver lavet en string. trim() fjerner mellemrum.
				String cspeed = cspeedET.getText().toString().trim(); 
				
				double cspeedDEC = 0.00;
				
				if (cspeed.length() > 0) 
				{
					
					//Der bliver lavet om til decimaltal, så man sikrer sig at der altid er et resultat i decimaler
					
					cspeedDEC = Float.parseFloat(cspeed);
					
				}
					
					if (curEdit == "dia2")
					
					{ 
					
						//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
						if(cspeed.length()== 0 || cspeedDEC == 0.0) 
						{
						
							//Hvis der ikke er noget tal i skærehastigheds-feltet, nulstilles diameter-feltet
						
							diaET.setText("");;
						}
						
						// D = Vc × 1000 / (3.14 × n). For example, Vc = 157 and n = 1000 gives
						// 50.0000.
						if (cspeedDEC > 0.0 && srevET.length() > 0) 
						{
							String srev = srevET.getText().toString().trim();
							double srevDEC = Double.parseDouble(srev);
						
						
							if (srevDEC > 0.0)
							{
								
								//Vores formel
								
								double diaDEC = ((cspeedDEC * 1000)/(3.14 * srevDEC));
								
								//Resultat, som er det eneste der er tilbage, skal vise sig
								diaET.setText(String.format(Locale.US, "%.4f",diaDEC));
								
							}
						
							else
							
							{
								
								//Hvis ingemgen af delresultater er, nulstilles feltet med omdrejninger/minutter
								
								srevET.setText("");
								
							}
					
					}
				
				}
			

					//Den inderste if-funktion skal sikre sig vi har værdier i begge felter, dette gøres ved at tjekke om der er decimalt tal eller om vi har 0.0
					if (curEdit == "srev2")
				
					{ 
					
							//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
							if(cspeed.length()== 0 || cspeedDEC == 0.0) 
							{
								
								//Hvis der ikke er noget tal i skærehastigheds-feltet, nulstilles feltet med omdrejninger/minutter
								
								srevET.setText("");
								
							}
						
							if (cspeedDEC > 0.0 && diaET.length() > 0) 
							{
								String dia = diaET.getText().toString().trim();
								double diaDEC = Double.parseDouble(dia);
								
								
								if (diaDEC > 0.0)
								
								{
									//vores formel
									
									double srevDEC = ((cspeedDEC * 1000)/(3.14 * diaDEC));
									
									//Resultat, som skal vise sig
									
									srevET.setText(String.format(Locale.US, "%.4f",srevDEC));
								
								}
							
								else
								{
									
									//Hvis ingemgen af delresultater er, nulstilles diameter-feltet
											
									diaET.setText("");;
											
								}
							
							}
				
						}
			
			} catch (NumberFormatException e) {
				// Text that is not a number yet, such as a lone ".", derives nothing.
			}
		}
		
		} );
		
		srevET.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if (hasFocus) 
				{
					freshEdit = true;
				}
				else
				{
					freshEdit = false;
				}
				
			}
		});
		
		srevET.addTextChangedListener(new TextWatcher() 
		{
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			try {
				
				
				
				if (freshEdit) 
				{
					curEdit = "";
					// Same choice as for cutting speed: an empty diameter is computed from cutting
					// speed, otherwise cutting speed is recomputed from the diameter.
					if (diaET.length() == 0 && cspeedET.length() > 0) 
					{
						curEdit = "dia3";
					}
					
					else if (diaET.length() > 0)
					{
						curEdit = "cspeed3";
					}
					
					freshEdit = false;
				}
				
				
				//Der bliver lavet en string. trim() fjerner mellemrum.
				String srev = srevET.getText().toString().trim(); 
				
				double srevDEC = 0.00;
				
				if (srev.length() > 0) 
				{
					
					//Der bliver lavet om til decimaltal, så man sikrer sig at der altid er et resultat i decimaler
					
					srevDEC = Float.parseFloat(srev);
					
				}
					
					if (curEdit == "dia3")
					
					{ 
					
						//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
						if(srev.length()== 0 || srevDEC == 0.0) 
						{
						
							//Hvis der ikke er noget tal i omdrejnings-feltet, nulstilles diameter-feltet
						
							diaET.setText("");;
						}
						
						if (srevDEC > 0.0 && cspeedET.length() > 0) 
						{
							String cspeed = cspeedET.getText().toString().trim();
							double cspeedDEC = Double.parseDouble(cspeed);
						
						
							if (cspeedDEC > 0.0)
							{
								
								//Vores formel
								
								double dia = ((cspeedDEC * 1000)/(3.14 * srevDEC));
								
								//Resultat, som er det eneste der er tilbage, skal vise sig
								diaET.setText(String.format(Locale.US, "%.4f",dia));
							
							}
						
							else
							
							{
								
								//Hvis ingemgen af delresultater er, nulstilles feltet med meter/minutter
								
								cspeedET.setText("");
								
							}
					
					}
				
				}
			

					//Den inderste if-funktion skal sikre sig vi har værdier i begge felter, dette gøres ved at tjekke om der er decimalt tal eller om vi har 0.0
					if (curEdit == "cspeed3")
				
					{ 
					
							//0,0 er mest passende når der ingen resultat er på den ene side af likhedstegnet
					
							if(srev.length()== 0 || srevDEC == 0.0) 
							{
								
								//Hvis der ikke er noget tal i omdrejnings-feltet, nulstilles feltet med m/min
								
								cspeedET.setText("");
								
							}
						
							if (srevDEC > 0.0 && diaET.length() > 0) 
							{
								String dia = diaET.getText().toString().trim();
								double diaDEC = Double.parseDouble(dia);
								
								
								if (diaDEC > 0.0)
								
								{
									//vores formel
									
									double speed = ((3.14 * srevDEC * diaDEC)/1000);
									
									//Resultat, som skal vise sig
									
									cspeedET.setText(String.format(Locale.US, "%.4f",speed));
								
								}
							
								else
								{
									
									//Hvis ingemgen af delresultater er, nulstilles diameter-feltet
											
									diaET.setText("");
											
								}
							
							}
				
						}
			
			} catch (NumberFormatException e) {
				// Text that is not a number yet, such as a lone ".", derives nothing.
			}
		}
	
		} );
	
	
	//Herunder kommer button regneFUNKTIONEN
	but.setOnClickListener(new Button.OnClickListener() {

		@Override
		public void onClick(View v) 
		{
			try {
			// Result views are written only when their inputs pass the checks below; otherwise the
			// previous result stays shown.
			String dia = diaET.getText().toString().trim();
			String cspeed = cspeedET.getText().toString().trim();
			String srev = srevET.getText().toString().trim();
			String cdepth = cdepthET.getText().toString().trim();
			String frate = frateET.getText().toString().trim();
			String clpp = clppET.getText().toString().trim();
			String fwdia = fwdiaET.getText().toString().trim();
			
			
			//Her hentes tallene fra diameter, skæredybde og færdig-diameter
			if (dia.length() > 0 && fwdia.length() > 0 && cdepth.length() > 0) 
			{
				float diaDEC = Float.parseFloat(dia);
				float fwdiaDEC = Float.parseFloat(fwdia);
				float cdepthDEC = Float.parseFloat(cdepth);
				
				if (diaDEC > 0.0f && fwdiaDEC > 0.0f && cdepthDEC > 0.0f) 
				{
					// Half the diameter difference is the radial stock, divided by the cut depth.
					// For example, 50 to 40 at depth 1 gives 5.0000; the result is not rounded to
					// whole passes.
					float numpass = (diaDEC - fwdiaDEC)/cdepthDEC/2.0f;
					
					numpassTV.setText(String.format(Locale.US, "%.4f", numpass));
					
					// Cycle time uses numpass, so it is only computed when the pass count was.
					if (cspeed.length() > 0 && frate.length() > 0 && clpp.length() > 0) 
					{
					
						float cspeedDEC = Float.parseFloat(cspeed);
						float frateDEC = Float.parseFloat(frate);
						float clppDEC = Float.parseFloat(clpp);
					
						if (cspeedDEC > 0.0f && frateDEC > 0.0f && clppDEC > 0.0f) 
						{
							// 188.4 is 60 × 3.14, minutes to seconds, and (D + finished D) / 2000
							// is the mean diameter over 1000. For example, length 100, feed 0.2,
							// Vc 157 and D 50 to 40 gives 27 × 5 = 135.0000.
							double cyctime = ((188.4 * clppDEC * (diaDEC + fwdiaDEC)/(2000 * frateDEC * cspeedDEC)) * numpass);
							
							cyctimeTV.setText(String.format(Locale.US, "%.4f",cyctime));
						
						
						}
					
					} 
				
				
				}
			}
			
			//Nedenfor er udregningen for crv
			
			
			if (cspeed.length() > 0 && cdepth.length() > 0 && frate.length() > 0) 
			{
				float cspeedDEC = Float.parseFloat(cspeed);
				float cdepthDEC = Float.parseFloat(cdepth);
				float frateDEC = Float.parseFloat(frate);
			
			
				if (cspeedDEC > 0.0f && cdepthDEC > 0.0f && frateDEC > 0.0f) 
				{
					// Independent of the diameters. For example, 157 × 1 × 0.2 gives 31.4000.
					float crv = cspeedDEC * cdepthDEC * frateDEC;
					crvTV.setText(String.format(Locale.US, "%.4f", crv));
					
				}
			
			
			}
				
			} catch (NumberFormatException e) {
				// A field holding only "." is not a number, so nothing is shown.
			}
		}	
		
	});
	
	
}

}
