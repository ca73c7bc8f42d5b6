/*
 * Interactive milling calculator screen. Six of its eleven numeric fields are cross-linked, so
 * typing in one fills in or clears related ones, and a button computes a cycle time and a removal
 * value. Diameter, cutting speed and spindle revs are tied by speed = 3.14 × revs × diameter /
 * 1000. Table feed, feed per tooth, insert count and revs are tied by table feed = revs × inserts
 * × feed per tooth. Each linked field has a focus listener that raises the shared freshEdit flag
 * and a text watcher that, on the first change after focus, records in curEdit and curEdit2 which
 * fields to derive; later keystrokes reuse that choice. Because a watcher's setText fires the
 * target field's watcher too, those recorded tags also steer or block the chained updates.
 */
package com.torsavan.android.kyoceratools;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * All screen state lives in these fields. Every listener is an anonymous class created in onCreate
 * that reads and writes them on the UI thread, so the watchers see each other's tag changes
 * immediately.
 */
public class MillingCalculatorActivity extends Activity {

	/**
	 * The first six fields are cross-linked by watchers. cwidthET through numpassET are read only
	 * by the button handler, together with diaET and tabfeedET.
	 */
	EditText diaET, cspeedET, srevET, tabfeedET, feedptoothET, numinsertsET, cwidthET, cdepthET, wlengthET, idistanceET, numpassET;
	Button but;
	/**
	 * One flag shared by all six linked fields: the field gaining focus sets it true, and the
	 * first watcher run after that sets it false. The field selection in each watcher therefore
	 * happens once per focus.
	 */
	Boolean freshEdit = false;
	TextView cyctimeTV, crvTV;
	/**
	 * Tag naming which of diameter, cutting speed or revs the current edit derives, such as
	 * "cspeed1" or "dia3". Tags are compared with ==, which matches only because every value
	 * assigned is a string literal and equal literals are one interned object; a tag built at
	 * runtime would never match.
	 */
	String curEdit;
	/**
	 * Tag naming which of table feed, feed per tooth or insert count to derive. The diameter and
	 * speed watchers use the "…1" names, the revs watcher the "…3" names, and the feed watchers
	 * "…4/5/6", including "srev4/5/6" when the revs themselves are the target.
	 */
	String  curEdit2;
	
	/**
	 * Binds every view and installs all listeners; nothing is computed until the user edits a
	 * field or taps the button. Both tags start empty, so no derivation branch matches until a
	 * focused field's first change selects one.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curEdit = "";
        curEdit2 = "";
        
        setContentView(R.layout.calculator_milling_layout);
        
        diaET = (EditText) findViewById(R.id.dia);
        cspeedET = (EditText) findViewById(R.id.cspeed);
        srevET = (EditText) findViewById(R.id.srev);
        tabfeedET = (EditText) findViewById(R.id.tabfeed);
        feedptoothET = (EditText) findViewById(R.id.feedptooth);
        numinsertsET = (EditText) findViewById(R.id.numinserts);
        cwidthET = (EditText) findViewById(R.id.cwidth);
        cdepthET = (EditText) findViewById(R.id.cdepth);
        wlengthET = (EditText) findViewById(R.id.wlength);
        idistanceET = (EditText) findViewById(R.id.idistance);
        numpassET = (EditText) findViewById(R.id.numpass);
        but = (Button) findViewById(R.id.cal);
        // These two views are outputs of the button only; no watcher writes them.
        cyctimeTV = (TextView) findViewById(R.id.cyctime);
        crvTV = (TextView) findViewById(R.id.crv);
        
        /* Diameter update behavior
         * Case 1. Update value for cspeedET if cspeedET is empty and srevET has data
         * Case 2. Update value for srevET if srevET is empty and cspeedET has data
         * Case 3. Clear cspeedET and srevET if both have data
         * */
        
        diaET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			// Gaining focus arms the first-change selection in the watcher below; losing focus
			// disarms it. Whichever linked field most recently gained focus owns the flag.
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});
        
        diaET.addTextChangedListener(new TextWatcher() {           
            // Runs after every change to the diameter, whether typed or set by another watcher.
            // The selection block runs only on the first change after focus; the derivation below
            // runs on every change and uses the stored tags.
            public void afterTextChanged(Editable s) {
                try {
            	if (freshEdit == true){
            		curEdit = "";
            		curEdit2 = "";
            		 // Selection looks only at which fields hold text, not at their values. For
            		 // example, cspeed empty and srev "1000" chooses to derive cspeed from every
            		 // diameter typed during this focus.
            		 if (cspeedET.length() == 0 && srevET.length() > 0) {
                     	curEdit = "cspeed1";
                     }
            		 else  if (cspeedET.length() > 0 && srevET.length() == 0) {
                     	curEdit = "srev1";
                     }
                     else if (cspeedET.length() > 0 && srevET.length() > 0) {
                    	// freshEdit is still true here, so each setText call runs the cleared
                    	// field's watcher through its own selection block. That block rewrites
                    	// curEdit and curEdit2 and clears freshEdit before this method continues.
                    	cspeedET.setText("");
                    	srevET.setText("");
                    	// All three feed fields are wiped only when all three hold text; with one
                    	// of them empty, that one stays the candidate for derivation below.
                    	if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                    		numinsertsET.setText("");
                    		feedptoothET.setText("");
                    		tabfeedET.setText("");
                    	}
                     }
                     
                     // The feed-side tag picks the single empty field among table feed, feed per
                     // tooth and inserts when the other two hold text. With none, two or three
                     // empty, no feed field is chosen.
                     if (tabfeedET.length() == 0 && feedptoothET.length() > 0 && numinsertsET.length() > 0) {
                     	curEdit2 = "tabfeed1";
                     }
                     else if (tabfeedET.length() > 0 && feedptoothET.length() == 0 && numinsertsET.length() > 0) {
                     	curEdit2= "feedptooth1";
                     }
                     else if (tabfeedET.length() > 0 && feedptoothET.length() > 0 && numinsertsET.length() == 0) {
                     	curEdit2= "numinserts1";
                     }
                     // Cleared before any derived setText below, so the watchers those calls fire
                     // skip their selection and act on the tags just chosen.
                     freshEdit = false;
            	}
            	String dia = diaET.getText().toString().trim();
            	// The diameter is parsed as a float and widened, while partner fields are parsed
            	// as double; for example, "0.1" becomes 0.10000000149…, a difference the %.4f
            	// output hides.
            	double diaDEC = 0;
            	// An empty field counts as 0. Non-numeric text such as a lone "." makes parseFloat
            	// throw NumberFormatException, and the watcher stops without deriving anything.
            	if (dia.length() > 0) {diaDEC = Float.parseFloat(dia);}
            	
            	/* Update value for cspeedET if srevET has data and diaET has data */
            	if (curEdit == "cspeed1") {
            		// Emptying or zeroing the diameter empties the derived cutting speed. The
            		// cspeed watcher fired by this sees tag "cspeed1", which none of its branches
            		// handles.
            		if (dia.length() == 0 || diaDEC == 0) {cspeedET.setText("");}
            		else if (diaDEC > 0 && srevET.length() > 0) {
                    	double srevDEC = Double.parseDouble(srevET.getText().toString().trim());
                    	// A zero or negative revs value is erased rather than used.
                    	if (srevDEC > 0) {
                    		// Speed = 3.14 × revs × diameter / 1000; for example, revs 1000 and
                    		// diameter 50 give 157.0000.
                    		double a = (3.14 * srevDEC * diaDEC)/1000;
                        	// Locale.US keeps the dot as the decimal separator, so the text parses
                        	// back when this or another watcher reads it.
                        	String output = String.format(Locale.US, "%.4f", a);
                        	cspeedET.setText(output);
                    	} else {srevET.setText("");}
            		}
            	}
            	
            	/* Update value for srevET if cspeedET has data and diaET has data */
            	if (curEdit == "srev1") {
            		// With no usable diameter the revs cannot be derived, so they are emptied,
            		// along with a feed triple whose three fields all hold text.
            		if (dia.length() == 0 || diaDEC == 0) {
            			srevET.setText("");
            			if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                    		numinsertsET.setText("");
                    		feedptoothET.setText("");
                    		tabfeedET.setText("");
                    	}
            		}
            		else if (diaDEC > 0 && cspeedET.length() > 0) {
                    	double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                    	// A positive speed gives n = 1000 × speed / (3.14 × diameter); for
                    	// example, 157 and 50 give 1000.0000. A zero or negative speed is erased
                    	// instead.
                    	if (cspeedDEC > 0) {
                    		//n = (1000 * cspeed)/(3.14 * dia)
                    		double n = (1000 * cspeedDEC)/(3.14 * diaDEC);
                        	String output = String.format(Locale.US, "%.4f", n);
                        	// The srev watcher fired here sees curEdit "srev1", which its final
                        	// wiping branch excludes, so that watcher leaves the feed fields
                        	// alone.
                        	srevET.setText(output);
                        	// The feed relation uses the full-precision n rather than the rounded
                        	// text. For example, feed per tooth 0.1, 4 inserts and n 1000 give a
                        	// table feed of 400.0000.
                        	if (curEdit2 == "tabfeed1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double feedptoothDEC = 0;
                        		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
                        		double numinsertsDEC = 0;
                        		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
                        		if (feedptoothDEC > 0 && numinsertsDEC > 0) {
                        			double tabfeedinn = (feedptoothDEC * numinsertsDEC * n);
                            		String tabfeeddec = String.format(Locale.US, "%.4f", tabfeedinn);
                            		tabfeedET.setText(tabfeeddec);
                        		}
                        	}
                        	else if (curEdit2 == "feedptooth1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double tabfeedDEC = 0;
                        		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
                        		double numinsertsDEC = 0;
                        		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
                        		if (tabfeedDEC > 0 && numinsertsDEC > 0) {
                        			// Feed per tooth = table feed / (inserts × n); for example,
                        			// 400 / (4 × 1000) = 0.1000.
                        			double feedpertoothinn = tabfeedDEC/(numinsertsDEC*n);
                            		String feedpertoothdec = String.format(Locale.US, "%.4f", feedpertoothinn);
                            		feedptoothET.setText(feedpertoothdec);
                        		}
                        	}
                        	else if (curEdit2 == "numinserts1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double tabfeedDEC = 0;
                        		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
                        		double feedptoothDEC = 0;
                        		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
                        		if (tabfeedDEC > 0 && feedptoothDEC > 0) {
                        			// Inserts = table feed / (n × feed per tooth). The result may
                        			// be fractional and is shown with four decimals like every
                        			// other result.
                        			double numinsertsinn = (tabfeedDEC)/(n*feedptoothDEC);
                            		String numinsertsdec = String.format(Locale.US, "%.4f", numinsertsinn);
                            		numinsertsET.setText(numinsertsdec);
                        		}
                        	} else {
                        		// With no feed field chosen, a triple whose three fields all hold
                        		// text is wiped once the revs change.
                        		if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                            		numinsertsET.setText("");
                            		feedptoothET.setText("");
                            		tabfeedET.setText("");
                            	}
                        	}
                    	} else {cspeedET.setText("");}
            		}
            	}
                
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			// Only afterTextChanged does work in these watchers; this and onTextChanged are empty.
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });    
        
        
        
        
        /* Cutting Speed update behavior
         * Case 1. Update value for diaET if diaET is empty and srevET has data
         * Case 2. Update value for srevET if diaET has data and cspeedET has data
         * */
        
        cspeedET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			// Same arming as for the diameter field.
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});
        
        cspeedET.addTextChangedListener(new TextWatcher() {            
            // Mirrors the diameter watcher for cutting speed. It derives the diameter when only
            // revs are known; otherwise it derives revs and then one feed field from them.
            public void afterTextChanged(Editable s) {
                try {
            	if (freshEdit == true){
            		curEdit = "";
            		curEdit2 = "";
            		// A filled diameter always selects "srev2", so revs are recomputed even when
            		// they already hold text. With diameter and revs both empty, nothing is
            		// chosen.
            		if (diaET.length() == 0 && srevET.length() > 0) {
                    	curEdit = "dia2";
                    }
            		else if (diaET.length() > 0) {
                    	curEdit = "srev2";
                    }
            		if (tabfeedET.length() == 0 && feedptoothET.length() > 0 && numinsertsET.length() > 0) {
                    	curEdit2 = "tabfeed1";
                    }
                    else if (tabfeedET.length() > 0 && feedptoothET.length() == 0 && numinsertsET.length() > 0) {
                    	curEdit2 = "feedptooth1";
                    }
                    else if (tabfeedET.length() > 0 && feedptoothET.length() > 0 && numinsertsET.length() == 0) {
                    	curEdit2 = "numinserts1";
                    }
                    freshEdit = false;
            	}
            	String cspeed = cspeedET.getText().toString().trim();
            	double cspeedDEC = 0;
            	if (cspeed.length() > 0) {cspeedDEC = Float.parseFloat(cspeed);}
            	
            	/* Update value for diaET if diaET is empty and srevET has data */
            	if (curEdit == "dia2") {
            		// Clearing the speed clears the derived diameter. The dia watcher then fires
            		// with tag "dia2", which it ignores.
            		if (cspeed.length() == 0 || cspeedDEC == 0) {diaET.setText("");}
            		else if (cspeedDEC > 0 && srevET.length() > 0) {
                    	double srevDEC = Double.parseDouble(srevET.getText().toString().trim());
                    	if (srevDEC > 0) {
                    		// Diameter = 1000 × speed / (3.14 × revs); for example, 157 and 1000
                    		// give 50.0000.
                    		double diapreform = 1000*cspeedDEC/(3.14*srevDEC);
                            String diadec = String.format(Locale.US, "%.4f", diapreform);
                            diaET.setText(diadec);
                    	} else {
                    		// A zero or negative revs value is erased, and with it any feed triple
                    		// whose three fields all hold text.
                    		srevET.setText("");
                    		if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                        		numinsertsET.setText("");
                        		feedptoothET.setText("");
                        		tabfeedET.setText("");
                        	}
                    	}
                    	
            		}
            	}
            	
            	/* Update value for srevET if diaET has data and cspeedET has data */
                if (curEdit == "srev2") {
            		// Clearing the speed clears revs and a full feed triple. The srev watcher then
            		// sees "srev2", which its wiping branch excludes.
            		if (cspeed.length() == 0 || cspeedDEC == 0) {srevET.setText("");
            		if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                		numinsertsET.setText("");
                		feedptoothET.setText("");
                		tabfeedET.setText("");
                	}
            		}
            		else if (cspeedDEC > 0 && diaET.length() > 0) {
                    	double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                    	if (diaDEC > 0) {
                    		// Same revs formula as in the diameter watcher, and the feed handling
                    		// that follows repeats that watcher's three cases.
                    		double n = (1000 * cspeedDEC)/(3.14 * diaDEC);
                        	String output = String.format(Locale.US, "%.4f", n);
                        	srevET.setText(output);
                        	
                        	if (curEdit2 == "tabfeed1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double feedptoothDEC = 0;
                        		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
                        		double numinsertsDEC = 0;
                        		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
                        		if (feedptoothDEC > 0 && numinsertsDEC > 0) {
                        			double tabfeedinn = (feedptoothDEC * numinsertsDEC * n);
                            		String tabfeeddec = String.format(Locale.US, "%.4f", tabfeedinn);
                            		tabfeedET.setText(tabfeeddec);
                        		}
                        	}
                        	else if (curEdit2 == "feedptooth1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double tabfeedDEC = 0;
                        		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
                        		double numinsertsDEC = 0;
                        		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
                        		if (tabfeedDEC > 0 && numinsertsDEC > 0) {
                        			double feedpertoothinn = tabfeedDEC/(numinsertsDEC*n);
                            		String feedpertoothdec = String.format(Locale.US, "%.4f", feedpertoothinn);
                            		feedptoothET.setText(feedpertoothdec);
                        		}
                        	}
                        	else if (curEdit2 == "numinserts1") {
                        		//tabfeed = n * numinserts * feedpertooth
                        		double tabfeedDEC = 0;
                        		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
                        		double feedptoothDEC = 0;
                        		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
                        		if (tabfeedDEC > 0 && feedptoothDEC > 0) {
                        			double numinsertsinn = (tabfeedDEC)/(n*feedptoothDEC);
                            		String numinsertsdec = String.format(Locale.US, "%.4f", numinsertsinn);
                            		numinsertsET.setText(numinsertsdec);
                        		}
                        	} else {
                        		if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                            		numinsertsET.setText("");
                            		feedptoothET.setText("");
                            		tabfeedET.setText("");
                            	}
                        	}
                    	} else {
                    		// A zero or negative diameter is erased. This fires the dia watcher
                    		// with tag "srev2", so nothing else changes.
                    		diaET.setText("");
                    		} 
            		}
            	}
                
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });
        
        
        
        /* Spindle RPM update behavior */
        	
        srevET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});
        
        srevET.addTextChangedListener(new TextWatcher() {       
            // Handles revs typed by the user and revs set by other watchers. In the chained case
            // freshEdit is false and the caller's tags decide what happens; for example, "dia3"
            // left by a feed watcher makes this method derive the diameter.
            public void afterTextChanged(Editable s) {
                try {
            	if (freshEdit == true){
            		curEdit = "";
            		curEdit2 = "";
            		
            		// As in the cutting speed watcher, a filled diameter selects "cspeed3" whether
            		// or not the speed already holds text.
            		if (diaET.length() == 0 && cspeedET.length() > 0) {
            			curEdit = "dia3";
                    } else if (diaET.length() > 0) {
                    	curEdit = "cspeed3";
                    }
            		if (tabfeedET.length() == 0 && feedptoothET.length() > 0 && numinsertsET.length() > 0) {
                    	curEdit2 = "tabfeed3";
                    } else if (tabfeedET.length() > 0 && feedptoothET.length() == 0 && numinsertsET.length() > 0) {
                    	curEdit2= "feedptooth3";
                    } else if (tabfeedET.length() > 0 && feedptoothET.length() > 0 && numinsertsET.length() == 0) {
                    	curEdit2= "numinserts3";
                    } 
                    freshEdit = false;
                    
                    
            	}
            	String srev = srevET.getText().toString().trim();
            	double srevDEC = 0;
            	if (srev.length() > 0) {srevDEC = Float.parseFloat(srev);}
            	
            	/* Update value for diaET if diaET is empty and cspeedET has data */
            	if (curEdit == "dia3") {
            		// Emptying the revs empties the derived diameter. The dia watcher then sees
            		// "dia3" and does nothing.
            		if (srev.length() == 0 || srevDEC == 0) {diaET.setText("");}
            		else if (srevDEC > 0 && cspeedET.length() > 0) {
                    	double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                    	if (cspeedDEC > 0) {
                    		// Same diameter relation as the cutting speed watcher. The dia watcher
                    		// fired by setText ignores "dia3".
                    		double diaf = (1000 * cspeedDEC)/(3.14 * srevDEC);
                        	String diadec = String.format(Locale.US, "%.4f", diaf);
                        	diaET.setText(diadec);
                    	} else {
                    		// A zero or negative speed is erased. The cspeed watcher fired by this
                    		// sees a "dia3" tag it ignores.
                    		cspeedET.setText("");
                    	}
            		}
            		
            		
            	}
                
            	/* Update value for cspeedET if diaET has data and srevET has data */
            	if (curEdit == "cspeed3") {
            		if (srev.length() == 0 || srevDEC == 0) {cspeedET.setText("");}
            		else if (srevDEC > 0 && diaET.length() > 0) {
                    	double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                    	if (diaDEC > 0) {
                    		// Speed = 3.14 × revs × diameter / 1000; for example, revs 2000 and
                    		// diameter 10 give 62.8000.
                    		double a = ((3.14 * srevDEC * diaDEC)/1000);
                        	String cspeeddec = String.format(Locale.US, "%.4f", a);
                        	cspeedET.setText(cspeeddec);
                    	} else {
                    		diaET.setText("");
                    	}
            		}
            	}
                
            	/* Update value for tabfeed if numinserts and feed per tooth have data */
            	if (curEdit2 == "tabfeed3") {
            		//tabfeed = n * numinserts * feedpertooth
            		double feedptoothDEC = 0;
            		// These branches use the revs parsed from this field's own text. With revs
            		// empty, srevDEC is 0, so this branch sets table feed to 0.0000.
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (feedptoothDEC > 0 && numinsertsDEC > 0) {
            			// For example, feed per tooth 0.05, 3 inserts and revs 2000 give a table
            			// feed of 300.0000.
            			double tabfeedinnsrevchange = (feedptoothDEC * numinsertsDEC * srevDEC);
                		String tabfeeddecsrevchange = String.format(Locale.US, "%.4f", tabfeedinnsrevchange);
                		tabfeedET.setText(tabfeeddecsrevchange);
            		}
            	} 
            	else if (curEdit2 == "feedptooth3") {
            		//tabfeed = n * numinserts * feedpertooth
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		// The srevDEC > 0 test keeps a zero divisor out of the quotient. Emptied or
            		// zero revs instead empty the derived feed per tooth.
            		if (tabfeedDEC > 0 && numinsertsDEC > 0 && srevDEC > 0) {
            			double feedpertoothinnsrevchange = tabfeedDEC/(numinsertsDEC*srevDEC);
                		String feedpertoothdecsrevchange = String.format(Locale.US, "%.4f", feedpertoothinnsrevchange);
                		feedptoothET.setText(feedpertoothdecsrevchange);
            		} else if (srevDEC == 0) {
            			feedptoothET.setText("");
            		}
            	}
            	else if (curEdit2 == "numinserts3") {
            		//tabfeed = n * numinserts * feedpertooth
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && feedptoothDEC > 0 && srevDEC > 0) {
            			double numinsertsinnsrevchange = (tabfeedDEC)/(srevDEC*feedptoothDEC);
                		String numinsertsdecsrevchange = String.format(Locale.US, "%.4f", numinsertsinnsrevchange);
                		numinsertsET.setText(numinsertsdecsrevchange);
            		} else if (srevDEC == 0) {
            			numinsertsET.setText("");
            		}
            	} else if (curEdit != "srev1" && curEdit != "srev2"  && curEdit2 != "srev4" && curEdit2 != "srev5" && curEdit2 != "srev6") {
            		if (numinsertsET.length() > 0 && feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                		numinsertsET.setText("");
                		feedptoothET.setText("");
                		tabfeedET.setText("");
                	}
            	}
            	
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });
        
        
        
        
        /* Table feed update behavior
         * Case 1. Update value for srevET if srevET has no value and feedpertooth and numinserts have data
         * Case 2. Update value for feedpertooth or numinserts if srevET has data
         * */
        
        
     
        tabfeedET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});

		tabfeedET.addTextChangedListener(new TextWatcher() {       

            // Table feed edits work from the current revs. With positive revs, the single empty
            // partner among feed per tooth and inserts is derived; without revs, the revs
            // themselves are derived when both partners hold text.
            public void afterTextChanged(Editable s) {
                try {
            	
            	// Revs are read before the selection because the choice depends on whether they
            	// are positive. An empty revs field counts as 0; non-numeric text ends the method
            	// through the catch.
            	String srev = srevET.getText().toString().trim();
            	double srevDEC = 0;
            	if (srev.length() > 0) {srevDEC = Float.parseFloat(srev);}

            	if (freshEdit == true){
            		// The placeholder "freshEdit4" marks that no diameter or speed target has been
            		// chosen yet. The srev4 branch may replace it, at most once per focus.
            		curEdit = "freshEdit4";
            		curEdit2 = "";
            		
            		if (srevDEC > 0) {
            			if (feedptoothET.length() == 0 && numinsertsET.length() > 0) {
            				curEdit2 = "feedptooth4";
            			} else if (feedptoothET.length() > 0 && numinsertsET.length() == 0) {
            				curEdit2 = "numinserts4";
            			} else if (feedptoothET.length() > 0 && numinsertsET.length() > 0) {
            				// With both partners already filled, the "tabfeed4" tag makes each
            				// later change below empty both of them.
            				curEdit2 = "tabfeed4";
            			}
            		} else {
            			if (feedptoothET.length() > 0 && numinsertsET.length() > 0) {
                        	curEdit2 = "srev4";
                        } 
            		}
            		
                    freshEdit = false;
            	}
            		
            	
            	/* Update value for feed per tooth if tabfeed and number of inserts have data */
            	if (curEdit2 == "feedptooth4") {
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && numinsertsDEC > 0) {
            			// Feed per tooth = table feed / (inserts × revs); for example, 400 / (4 ×
            			// 1000) = 0.1000. The watcher fired by setText matches none of its "…5"
            			// tags, so the chain stops there.
            			double feedpertoothinn = tabfeedDEC/(numinsertsDEC*srevDEC);
                		String feedpertoothdec = String.format(Locale.US, "%.4f", feedpertoothinn);
                		feedptoothET.setText(feedpertoothdec);
            		} else {
            			feedptoothET.setText("");
            		}
            	}
            	/* Update value for number of inserts if tabfeed and feed per tooth have data */
            	else if (curEdit2 == "numinserts4") {
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && feedptoothDEC > 0) {
            			double numinsertsinn = (tabfeedDEC)/(feedptoothDEC*srevDEC);
                		String numinsertsdec = String.format(Locale.US, "%.4f", numinsertsinn);
                		numinsertsET.setText(numinsertsdec);
            		} else {
            			numinsertsET.setText("");
            		}
            	}
            	else if (curEdit2 == "tabfeed4") {
            		// Emptying them fires their watchers with a "tabfeed4" tag that neither
            		// handles.
            		feedptoothET.setText("");
            		numinsertsET.setText("");
            	}
            	
            	/* Update value for spindle RPM if tabfeed and feed per tooth and number of inserts have data */
            	else if (curEdit2 == "srev4") {
            		//tabfeed = n * numinserts * feedpertooth
            		//n = tabfeed/(numinserts*feedpertooth)
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && feedptoothDEC > 0 && numinsertsDEC > 0) {
            			// Before revs are set, curEdit is switched to "dia3" (diameter empty,
            			// speed positive) or "cspeed3" (diameter positive). The revs watcher fired
            			// below then derives the diameter or cutting speed as well. Once switched,
            			// curEdit no longer equals "freshEdit4", so later keystrokes keep that
            			// choice.
            			if (diaET.length() == 0 && cspeedET.length() > 0 && curEdit == "freshEdit4") {
            				double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                    		if (cspeedDEC > 0) {curEdit = "dia3";}
            			} else if (diaET.length() > 0 && curEdit == "freshEdit4") {
            				double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                    		if (diaDEC > 0) {curEdit = "cspeed3";}
            			}
            			// Revs = table feed / inserts / feed per tooth; for example, 400 / 4 / 0.1
            			// = 1000.0000. The revs watcher then sees tag "srev4", which keeps it from
            			// wiping the feed fields.
            			double spindlerpminn = (tabfeedDEC/numinsertsDEC)/feedptoothDEC;
                		String spindlerpmdec = String.format(Locale.US, "%.4f", spindlerpminn);
                		srevET.setText(spindlerpmdec);
            		} else {
            			// A missing or non-positive feed value empties the revs. The revs watcher
            			// then also empties the diameter or speed if curEdit was switched above.
            			srevET.setText("");
            		}
            	}
            		
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });            
     
        
        
        /* Feed per tooth update behavior
         * Case 1. Update value for tabfeed if feed per tooth and number of inserts have data
         * Case 2. Update value for number of inserts if feed per tooth and tabfeed have data
         * */
        
     
        feedptoothET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});

		feedptoothET.addTextChangedListener(new TextWatcher() {       

            // Same scheme as the table feed watcher with the roles of table feed and feed per
            // tooth swapped, using "…5" tags.
            public void afterTextChanged(Editable s) {
                try {
            	
            	String srev = srevET.getText().toString().trim();
            	double srevDEC = 0;
            	if (srev.length() > 0) {srevDEC = Float.parseFloat(srev);}
            	
            	if (freshEdit == true){
            		curEdit = "freshEdit5";
            		curEdit2 = "";
            		
            		if (srevDEC > 0) {
            			if (tabfeedET.length() == 0 && numinsertsET.length() > 0) {
            				curEdit2 = "tabfeed5";
            			} else if (tabfeedET.length() > 0 && numinsertsET.length() == 0) {
            				curEdit2 = "numinserts5";
            			} else if (tabfeedET.length() > 0 && numinsertsET.length() > 0) {
            				curEdit2 = "feedptooth5";
            			}
            		} else {
            			if (tabfeedET.length() > 0 && numinsertsET.length() > 0) {
                        	curEdit2 = "srev5";
                        } 
            		}
                    freshEdit = false;
            	}
            		
            	
            	/* Update value for tabfeed if number of inserts and feed per tooth have data */
            	if (curEdit2 == "tabfeed5") {
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		// Table feed = feed per tooth × inserts × revs; for example, 0.1 × 4 × 1000 =
            		// 400.0000.
            		if (feedptoothDEC > 0 && numinsertsDEC > 0) {
            			//tabfeed = n * numinserts * feedpertooth
            			double tabfeedinn = (feedptoothDEC * numinsertsDEC * srevDEC);
                		String tabfeeddec = String.format(Locale.US, "%.4f", tabfeedinn);
                		tabfeedET.setText(tabfeeddec);
            		} else {
            			tabfeedET.setText("");
            		}
            	}
            	/* Update value for number of inserts if tabfeed and feed per tooth have data */
            	else if (curEdit2 == "numinserts5") {
            		//tabfeed = n * numinserts * feedpertooth
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		
            		if (tabfeedDEC > 0 && feedptoothDEC > 0) {
            			// Inserts = table feed / (revs × feed per tooth); for example, 400 / (1000
            			// × 0.1) = 4.0000.
            			double numinsertsinn = (tabfeedDEC)/(srevDEC*feedptoothDEC);
                		String numinsertsdec = String.format(Locale.US, "%.4f", numinsertsinn);
                		numinsertsET.setText(numinsertsdec);
            		} else {
            			numinsertsET.setText("");
            		}
            	}
            	else if (curEdit2 == "feedptooth5") {
            		// Both partners are filled, so each change empties table feed and inserts,
            		// whose watchers ignore the "feedptooth5" tag.
            		tabfeedET.setText("");
            		numinsertsET.setText("");
            	}
            	
            	/* Update value for spindle RPM if tabfeed and feed per tooth and number of inserts have data */
            	else if (curEdit2 == "srev5") {
            		//tabfeed = n * numinserts * feedpertooth
            		//n = tabfeed/(numinserts*feedpertooth)
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && feedptoothDEC > 0 && numinsertsDEC > 0) {
            			// Same switch to "dia3" or "cspeed3" as in the table feed watcher, this
            			// time guarded by "freshEdit5".
            			if (diaET.length() == 0 && cspeedET.length() > 0 && curEdit == "freshEdit5") {
            				double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                    		if (cspeedDEC > 0) {curEdit = "dia3";}
            			} else if (diaET.length() > 0 && curEdit == "freshEdit5") {
            				double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                    		if (diaDEC > 0) {curEdit = "cspeed3";}
            			}
            			// The revs watcher fired next finds "srev5" in its exclusion list, so the
            			// feed fields survive.
            			double spindlerpminn = (tabfeedDEC/numinsertsDEC)/feedptoothDEC;
                		String spindlerpmdec = String.format(Locale.US, "%.4f", spindlerpminn);
                		srevET.setText(spindlerpmdec);
            		} else {
            			srevET.setText("");
            		}
            	}
            		
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });     
        
        

     
        
        /* Number of inserts update behavior
         * Case 1. Update value for tabfeed if feed per tooth and number of inserts have data
         * Case 2. Update value for feed per tooth if tabfeed and number of inserts have data
         * */
        
     
        numinsertsET.setOnFocusChangeListener(new View.OnFocusChangeListener () {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					freshEdit = true;
				} else {
					freshEdit = false;
				}
			}
		});

		numinsertsET.addTextChangedListener(new TextWatcher() {       

            // Same scheme again for the insert count, with "…6" tags.
            public void afterTextChanged(Editable s) {
                try {
            	
            	String srev = srevET.getText().toString().trim();
            	double srevDEC = 0;
            	if (srev.length() > 0) {srevDEC = Float.parseFloat(srev);}
            	
            	if (freshEdit == true){
            		curEdit = "freshEdit6";
            		curEdit2 = "";
            		
            		if (srevDEC > 0) {
            			if (feedptoothET.length() == 0 && tabfeedET.length() > 0) {
            				curEdit2 = "feedptooth6";
            			} else if (feedptoothET.length() > 0 && tabfeedET.length() == 0) {
            				curEdit2 = "tabfeed6";
            			} else if (feedptoothET.length() > 0 && tabfeedET.length() > 0) {
            				curEdit2 = "numinserts6";
            			}
            		} else {
            			if (feedptoothET.length() > 0 && tabfeedET.length() > 0) {
                        	curEdit2 = "srev6";
                        } 
            		}
                    freshEdit = false;
            	}
            		
            	
            	/* Update value for feed per tooth if table feed and number of inserts have data */
            	if (curEdit2 == "feedptooth6") {
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && numinsertsDEC > 0) {
            			// For example, table feed 300, 3 inserts and revs 2000 give 300 / 6000 =
            			// 0.0500.
            			double feedpertoothinn = tabfeedDEC/(numinsertsDEC*srevDEC);
                		String feedpertoothdec = String.format(Locale.US, "%.4f", feedpertoothinn);
                		feedptoothET.setText(feedpertoothdec);
            		} else {
            			feedptoothET.setText("");
            		}
            	}
            	/* Update value for table feed if feed per tooth and number of inserts have data */
            	else if (curEdit2 == "tabfeed6") {
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		// The value computed is the table feed, feed per tooth × inserts × revs; for
            		// example, 0.05 × 3 × 2000 = 300.0000.
            		if (feedptoothDEC > 0 && numinsertsDEC > 0) {
                		//feedpertooth = tabfeed/(srev*numinserts)
            			double tabfeedinn = (feedptoothDEC * numinsertsDEC * srevDEC);
                		String tabfeeddec = String.format(Locale.US, "%.4f", tabfeedinn);
                		tabfeedET.setText(tabfeeddec);
            		} else {
            			tabfeedET.setText("");
            		}
            	}
            	else if (curEdit2 == "numinserts6") {
            		// Both partners are filled, so each change empties table feed and feed per
            		// tooth.
            		tabfeedET.setText("");
            		feedptoothET.setText("");
            	}
            	
            	/* Update value for spindle RPM if tabfeed and feed per tooth and number of inserts have data */
            	else if (curEdit2 == "srev6") {
            		//tabfeed = n * numinserts * feedpertooth
            		//n = tabfeed/(numinserts*feedpertooth)
            		double tabfeedDEC = 0;
            		if (tabfeedET.length() > 0) {tabfeedDEC = Double.parseDouble(tabfeedET.getText().toString().trim());}
            		double feedptoothDEC = 0;
            		if (feedptoothET.length() > 0) {feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());}
            		double numinsertsDEC = 0;
            		if (numinsertsET.length() > 0) {numinsertsDEC = Double.parseDouble(numinsertsET.getText().toString().trim());}
            		if (tabfeedDEC > 0 && feedptoothDEC > 0 && numinsertsDEC > 0) {
            			if (diaET.length() == 0 && cspeedET.length() > 0 && curEdit == "freshEdit6") {
            				double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                    		if (cspeedDEC > 0) {curEdit = "dia3";}
            			} else if (diaET.length() > 0 && curEdit == "freshEdit6") {
            				double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                    		if (diaDEC > 0) {curEdit = "cspeed3";}
            			}
            			// For example, table feed 300, 3 inserts and feed per tooth 0.05 give 300
            			// / 3 / 0.05 = 2000.0000. Tag "srev6" stops the revs watcher from wiping
            			// the feed fields.
            			double spindlerpminn = (tabfeedDEC/numinsertsDEC)/feedptoothDEC;
                		String spindlerpmdec = String.format(Locale.US, "%.4f", spindlerpminn);
                		srevET.setText(spindlerpmdec);
            		} else {
            			srevET.setText("");
            		}
            	}
            		
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
        });     
        
    
        // Independent of the watchers and tags: it reads the fields as they stand and fills the
        // two result views.
        but.setOnClickListener(new View.OnClickListener() {

        	// Each result is written only when all its inputs hold text and are positive;
        	// otherwise the view keeps its last value. Both blocks share one try, so non-numeric
        	// input in the cycle-time block also skips the removal value.
        	public void onClick(View v) {
        		try {

        		String dia = diaET.getText().toString().trim();
        		String tabfeed = tabfeedET.getText().toString().trim();
        		String cwidth = cwidthET.getText().toString().trim();
        		String cdepth = cdepthET.getText().toString().trim();
        		String wlength = wlengthET.getText().toString().trim();
        		String idistance = idistanceET.getText().toString().trim();
        		String numpass = numpassET.getText().toString().trim();
        		
        		
        		
        		if (numpass.length() > 0 && wlength.length() > 0 && dia.length() > 0 && idistance.length() > 0 && tabfeed.length() > 0) {
            		float numpassDEC = Float.parseFloat(numpass);
            		float wlengthDEC = Float.parseFloat(wlength);
            		float diaDEC = Float.parseFloat(dia);
            		float idistanceDEC = Float.parseFloat(idistance);
            		float tabfeedDEC = Float.parseFloat(tabfeed);
        		   	if (numpassDEC > 0 && wlengthDEC >0 && diaDEC > 0 && idistanceDEC > 0 && tabfeedDEC > 0) {
          		   		// Cycle = 60 × (length + diameter + 2 × idistance) × passes / table feed,
          		   		// computed in float and widened on assignment. For example, 100, 50, 5, 2
          		   		// passes and feed 400 give 60 × 160 × 2 / 400 = 48.0000.
          		   		double cyctime = (60*(wlengthDEC + diaDEC + (2*idistanceDEC))*numpassDEC)/tabfeedDEC;
          		   	   String ctoutput = String.format(Locale.US, "%.4f", cyctime);
          		   	 cyctimeTV.setText(ctoutput);
          		    }
        		}
        		
        		// Removal value = width × table feed × depth / 1000 in float; for example, 20 ×
        		// 400 × 2 / 1000 = 16.0000.
        		if (cwidth.length() > 0 && tabfeed.length() > 0 && cdepth.length() > 0) {
            		
            		float cdepthDEC = Float.parseFloat(cdepth);
            		float cwidthDEC = Float.parseFloat(cwidth);
            		float tabfeedDEC = Float.parseFloat(tabfeed);
        		   	if (cwidthDEC > 0 && tabfeedDEC > 0 && cdepthDEC > 0) {
          		   		float crv = (cwidthDEC * tabfeedDEC * cdepthDEC)/1000;
          		   	   String output = String.format(Locale.US, "%.4f", crv);
          		   	crvTV.setText(output);
          		    }
        		}
        		} catch (NumberFormatException e) {
        			// A field holding only "." is not a number, so nothing is shown.
        		}
        	}
            });
        
        	

        }
        
                
}
