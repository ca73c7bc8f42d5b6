/*
 * Links five numeric EditText fields, dia, cspeed, srev, frate and feedptooth, so that typing in
 * one derives or clears others, using cspeed = 3.14 * srev * dia / 1000 and frate = numinsertsDEC
 * * feedptooth * srev. Each of the five has a focus listener that sets the shared freshEdit flag
 * and a TextWatcher that, on the first change after focus, records in curEdit and curEdit2 what to
 * derive, then recomputes it on further changes. Derived values are written with setText, which
 * runs the target field's watcher before returning, so the watchers coordinate through those
 * shared strings. A button reads the fields plus ddepth and writes results into cyctimeTV and
 * powreqTV.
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
 * All behaviour is wired up in onCreate; the listeners are anonymous classes that read and write
 * the fields below, so those fields are state shared by every listener.
 */
public class DrillingCalculatorActivity extends Activity{
    Button but;
    /**
     * ddepthET gets no listeners and is read only by the button; the other five are read back by
     * each other's watchers with parseFloat or parseDouble.
     */
    EditText diaET, cspeedET, srevET, frateET, feedptoothET, ddepthET;    //edittext boxes
    TextView cyctimeTV, powreqTV;   //displays calculation result
    /**
     * Set true when any linked field gains focus and false when it loses focus; each watcher also
     * clears it once it has chosen its mode, so the mode is chosen only on the first change after
     * focus.
     */
    Boolean freshEdit = false;
    /**
     * Mode chosen by the watcher of the edited field, naming which of dia, cspeed or srev to
     * derive, such as "cspeed1" or "dia3"; the srev watcher also reads it to decide whether to
     * clear the feed fields. It is compared with == against literals, which matches because every
     * value assigned to it is a string literal and equal literals are the same interned object.
     */
    String curEdit = "";    //simple flag to indicate which edittext panel currently being edited
    /**
     * Second mode, for the frate and feedptooth pair, naming which of the two to derive or that
     * srev is to be derived from them; compared with == in the same way as curEdit.
     */
    String curEdit2 = "";
    /**
     * Nothing in this class assigns it again, so every feed formula reduces to frate = feedptooth
     * * srev and the checks that it is positive always pass.
     */
    double numinsertsDEC = 1;   //# of insert cutters

    /**
     * Sets the layout, looks up the views and attaches every listener; all computing happens
     * later, inside those listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_drilling_layout);

        // grab all the edittext boxes
        diaET = (EditText) findViewById(R.id.dia);
        cspeedET = (EditText) findViewById(R.id.cspeed);
        srevET = (EditText) findViewById(R.id.srev);
        frateET = (EditText) findViewById(R.id.frate);
        feedptoothET = (EditText) findViewById(R.id.feedptooth);
        ddepthET = (EditText) findViewById(R.id.ddepth);
        but = (Button) findViewById(R.id.cal);
        cyctimeTV  = (TextView) findViewById(R.id.cyctime);
        powreqTV = (TextView) findViewById(R.id.powreq);


        // single formula for dia      d = 1000*vc/(pi*n) where pi=3.14, n=s*rev

        // block for diameter panel
        //-------------------------------
        diaET.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Focus loss clears the flag, so text that another watcher later writes into this
                // field is not treated as the start of a new edit.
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
        // Runs after every change to dia, whether typed or written by another watcher.
        diaET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The try covers the whole handler, so a parse failure in any field stops the
                // remaining steps for this change, while setText calls already made stay in place;
                // the other four watchers are built the same way.
                try {
                // first digit is trying to be entered, check which 2 of 3 field have a value
                if (freshEdit) {
                    // On the first change after focus: only srev filled selects cspeed1, only
                    // cspeed filled selects srev1, and both filled clears both (and the feed pair
                    // when both of those are filled) so the three values cannot disagree.
                    curEdit = "";
                    curEdit2 = "";
                    if ((cspeedET.length() == 0) && (srevET.length() > 0))
                        curEdit = "cspeed1";
                    else if ((cspeedET.length() > 0) && (srevET.length() == 0))
                        curEdit = "srev1";
                    else if ((cspeedET.length() > 0) && (srevET.length() > 0)) {
                        //regardless which is in edit, all field is invalidated
                        cspeedET.setText("");
                        // These setText calls run the cspeed and srev watchers before this method
                        // continues, while freshEdit is still true, and those watchers read and
                        // may reassign freshEdit, curEdit and curEdit2.
                        srevET.setText("");

                        // invalidate feedptooth too
                        if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                            feedptoothET.setText("");
                            frateET.setText("");
                        }
                    }


                    // any linked field to this diameter?
                    if ((frateET.length() == 0) && (feedptoothET.length() > 0))
                        curEdit2 = "frate1";
                    else if ((frateET.length() > 0) && (feedptoothET.length() == 0))
                        curEdit2 = "feedptooth1";

                    // The pair check just above sets curEdit2 only when exactly one of frate and
                    // feedptooth holds text, naming the empty one as the one to derive.
                    freshEdit = false;
                }

                // let's get the calc
                String dia = diaET.getText().toString().trim();
                // The mode is chosen before this parse, so a first character that does not parse,
                // such as "-", still fixes the mode used for the following changes.
                double diaDEC = 0;
                if (dia.length() > 0)
                    diaDEC = Float.parseFloat(dia);

                // cspeed1 recomputes cspeed from dia and the existing srev on each change: dia 20
                // with srev 1000 gives 3.14 * 1000 * 20 / 1000 = 62.8, shown as "62.8000".
                if (curEdit == "cspeed1") {
                    // An empty or zero dia clears the derived field rather than showing 0.
                    if ((dia.length() == 0) || (diaDEC == 0)) {
                        cspeedET.setText("");
                    } else if ((diaDEC > 0) && (srevET.length() > 0)) {
                        // srev is parsed from its displayed text, so a value written earlier with
                        // four decimals is used at that precision.
                        double srevDEC = Double.parseDouble(srevET.getText().toString().trim());
                        if (srevDEC > 0) {
                            double cuttingSpeed = 3.14 * srevDEC * diaDEC / 1000;
                            // Locale.US keeps "." as the decimal separator, so the other watchers
                            // can parse this text back with parseDouble.
                            cspeedET.setText(String.format(Locale.US, "%.4f", cuttingSpeed));
                        }
                        else
                        {   // srev had an invalid input
                            // A srev of zero or less is removed rather than used in the formula.
                            srevET.setText("");
                        }

                    }
                }

                // srev1 derives srev from cspeed and dia, then brings the feed pair in line with
                // it: cspeed 100 and dia 20 give 1000 * 100 / (3.14 * 20) = 1592.3567.
                if (curEdit == "srev1") {
                    if ((dia.length() == 0) || (diaDEC == 0)) {
                        srevET.setText("");

                        // wipe out feedptooth and frate too
                        if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                            feedptoothET.setText("");
                            frateET.setText("");
                        }
                    } else if ((diaDEC > 0) && (cspeedET.length() > 0)) {
                        double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                        if (cspeedDEC > 0) {
                            double srevDEC = 1000 * cspeedDEC / (3.14*diaDEC);
                            // This runs the srev watcher at once; because curEdit is "srev1"
                            // there, that watcher leaves the feed pair alone, and the pair is
                            // updated below from the unrounded srevDEC.
                            srevET.setText(String.format(Locale.US, "%.4f", srevDEC));
                            // any linked field to this srev?
                            if (curEdit2 == "frate1") {
                                // frate1: only feedptooth was filled, so frate = 1 * 0.1 *
                                // 1592.3567 = 159.2357 for feedptooth 0.1. The frate watcher run
                                // by this setText finds no branch for "frate1" and changes
                                // nothing.
                                double feedptoothDEC = 0;
                                if (feedptoothET.length() > 0)
                                    feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                                if (feedptoothDEC > 0) {
                                    double frateDEC = numinsertsDEC * feedptoothDEC * srevDEC;
                                    frateET.setText(String.format(Locale.US, "%.4f", frateDEC));
                                }
                            } else if (curEdit2 == "feedptooth1") {
                                // feedptooth1: only frate was filled, so feedptooth = frate /
                                // srev; frate 159.2357 at srev 1592.3567 gives 0.1000. The
                                // feedptooth watcher run by the setText finds no branch for
                                // "feedptooth1".
                                double frateDEC = 0;
                                if (frateET.length() > 0)
                                    frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                                if (frateDEC > 0) {
                                    double feedptoothDEC = frateDEC / (numinsertsDEC * srevDEC);
                                    feedptoothET.setText(String.format(Locale.US, "%.4f", feedptoothDEC));
                                }
                            } else {
                                // wipe out feedptooth and frate too
                                if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                                    // With no pair mode, a filled pair no longer matches the new
                                    // srev, so both are cleared; a single filled field is kept.
                                    feedptoothET.setText("");
                                    frateET.setText("");
                                }
                            }
                        } else {
                            // invalid cspeed entered, delete it
                            cspeedET.setText("");
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }
            // Only afterTextChanged does work; the other two TextWatcher callbacks are empty in
            // all five watchers.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });



        // block for cspeed panel
        //-------------------------------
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
        // Mirror of the dia watcher with cspeed as the typed value: it derives dia from cspeed and
        // srev, or srev from cspeed and dia.
        cspeedET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                // first digit is trying to be entered, check which 2 of 3 field have a value
                if (freshEdit) {
                    // Unlike the dia watcher, a filled dia selects srev2 even when srev also holds
                    // text, so srev is overwritten rather than cleared; with dia empty and srev
                    // filled, dia is derived (dia2).
                    curEdit = "";
                    curEdit2 = "";
                    if ((diaET.length() == 0) && (srevET.length() > 0))
                        curEdit = "dia2";
                    else if (diaET.length() > 0)
                        curEdit = "srev2";


                    // dual condition edit
                    // any linked field to this srev?
                    if ((frateET.length() == 0) && (feedptoothET.length() > 0))
                        curEdit2 = "frate1";
                    else if ((frateET.length() > 0) && (feedptoothET.length() == 0))
                        curEdit2 = "feedptooth1";

                    freshEdit = false;
                }


                // let's get the calc
                String cspeed = cspeedET.getText().toString().trim();
                double cspeedDEC = 0;
                if (cspeed.length() > 0)
                    cspeedDEC = Float.parseFloat(cspeed);


                // pencilling dia
                if (curEdit == "dia2") {
                    // dia2: dia = 1000 * cspeed / (3.14 * srev); cspeed 62.8 with srev 1000 gives
                    // 62800 / 3140 = 20.0000. The dia watcher run by the setText finds no branch
                    // for "dia2".
                    if ((cspeed.length() == 0) || (cspeedDEC == 0)) {
                        diaET.setText("");
                    } else if ((cspeedDEC > 0) && (srevET.length() > 0)) {
                        double srevDEC = Double.parseDouble(srevET.getText().toString().trim());
                        if (srevDEC > 0) {
                            double diaDEC = 1000 * cspeedDEC / (3.14 * srevDEC);
                            diaET.setText(String.format(Locale.US, "%.4f", diaDEC));
                        }
                        else
                        {
                            // A non-positive srev is dropped, together with a filled feed pair
                            // that was based on it.
                            srevET.setText("");
                            // invalidate feedptooth and frate too
                            if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                                feedptoothET.setText("");
                                frateET.setText("");
                            }
                        }
                    }
                }


                // pencilling srev
                if (curEdit == "srev2") {
                    // srev2 follows the same steps as srev1 in the dia watcher, with dia read from
                    // its field instead of from the typed text.
                    if ((cspeed.length() == 0) || (cspeedDEC == 0)) {
                        srevET.setText("");

                        // wipe out feedptooth and frate too
                        if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                            feedptoothET.setText("");
                            frateET.setText("");
                        }
                    } else if ((cspeedDEC > 0) && (diaET.length() > 0)) {
                        double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                        if (diaDEC > 0) {
                            double srevDEC = 1000 * cspeedDEC / (3.14 * diaDEC);
                            // The srev watcher run by this setText skips its clearing step because
                            // curEdit is "srev2", leaving the pair to the code below.
                            srevET.setText(String.format(Locale.US, "%.4f", srevDEC));

                            // any linked field to this srev?
                            if (curEdit2 == "frate1") {
                                double feedptoothDEC = 0;
                                if (feedptoothET.length() > 0)
                                    feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                                if (feedptoothDEC > 0) {
                                    double frateDEC = numinsertsDEC * feedptoothDEC * srevDEC;
                                    frateET.setText(String.format(Locale.US, "%.4f", frateDEC));
                                }
                            } else if (curEdit2 == "feedptooth1") {
                                double frateDEC = 0;
                                if (frateET.length() > 0)
                                    frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                                if (frateDEC > 0) {
                                    double feedptoothDEC = frateDEC / (numinsertsDEC * srevDEC);
                                    feedptoothET.setText(String.format(Locale.US, "%.4f", feedptoothDEC));
                                }
                            } else {
                                // wipe out feedptooth and frate too
                                if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                                    feedptoothET.setText("");
                                    frateET.setText("");
                                }
                            }
                        } else {
                            // invalid dia entered, delete it
                            diaET.setText("");
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });



        // block for srev panel
        //-------------------------------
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
        // Runs for typed srev and also for srev written by the other watchers; in the second case
        // freshEdit is already false and the curEdit and curEdit2 those watchers left decide what
        // happens.
        srevET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                // first digit is trying to be entered, check which 2 of 3 field have a value
                if (freshEdit) {
                    // dia3 derives dia when dia is empty and cspeed is filled; cspeed3 derives
                    // cspeed whenever dia holds text. Unlike the other watchers, the feed step
                    // below runs on its own after the dia or cspeed step.
                    curEdit = "";
                    curEdit2 = "";
                    if ((diaET.length() == 0) && (cspeedET.length() > 0))
                        curEdit = "dia3";
                    else if (diaET.length() > 0)
                        curEdit = "cspeed3";

                    // dual condition edit
                    // any linked field to this srev?
                    if ((frateET.length() == 0) && (feedptoothET.length() > 0))
                        curEdit2 = "frate3";
                    else if ((frateET.length() > 0) && (feedptoothET.length() == 0))
                        curEdit2 = "feedptooth3";

                    freshEdit = false;
                }


                // let's get the calc
                String srev = srevET.getText().toString().trim();
                double srevDEC = 0;
                if (srev.length() > 0)
                    srevDEC = Float.parseFloat(srev);


                // pencilling dia
                if (curEdit == "dia3") {
                    // dia3 example: srev 1000 with cspeed 62.8 gives dia 20.0000; an empty or zero
                    // srev clears dia.
                    if ((srev.length() == 0) || (srevDEC == 0)) {
                        diaET.setText("");
                    } else if ((srevDEC > 0) && (cspeedET.length() > 0)) {
                        double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                        if (cspeedDEC > 0) {
                            double diaDEC = 1000 * cspeedDEC / (3.14 * srevDEC);
                            diaET.setText(String.format(Locale.US, "%.4f", diaDEC));
                        } else {
                            // invalid cs entered, delete it
                            cspeedET.setText("");
                        }
                    }
                }


                // pencilling cs
                if (curEdit == "cspeed3") {
                    // cspeed3: cspeed = 3.14 * srev * dia / 1000; the cspeed watcher run by the
                    // setText finds no branch for "cspeed3".
                    if ((srev.length() == 0) || (srevDEC==0)) {
                        cspeedET.setText("");
                    } else if ((srevDEC > 0) && (diaET.length() > 0)) {
                        double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                        if (diaDEC > 0) {
                            double cuttingSpeed = 3.14 * srevDEC * diaDEC / 1000;
                            cspeedET.setText(String.format(Locale.US, "%.4f", cuttingSpeed));
                        }
                        else
                        {
                            diaET.setText("");
                        }
                    }
                }


                // let's pencil in the frate if it's a valid srev value
                if (curEdit2 == "frate3") {
                    // frate3 makes frate follow srev on each change; an empty srev parses as 0,
                    // which with a positive feedptooth gives frate "0.0000" rather than clearing
                    // it.
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                    if (feedptoothDEC > 0) {
                        double frateDEC = numinsertsDEC * feedptoothDEC * srevDEC;
                        frateET.setText(String.format(Locale.US, "%.4f", frateDEC));
                    }
                }
                // pencilling feedptooth
                else if (curEdit2 == "feedptooth3") {
                    // feedptooth3 divides only by a positive srev; a zero or empty srev clears
                    // feedptooth instead.
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    if ((frateDEC > 0) && (srevDEC > 0)) {
                        double feedptoothDEC = frateDEC / (numinsertsDEC * srevDEC);
                        feedptoothET.setText(String.format(Locale.US, "%.4f", feedptoothDEC));
                    } else if (srevDEC == 0) {
                        feedptoothET.setText("");
                    }
                }
                // bad input detected for srev
                else  if ((curEdit != "srev1") && (curEdit != "srev2") && (curEdit2 != "srev4") && (curEdit2 != "srev5") && (curEdit2 != "srev6") )
                {
                    // Reached when the feed pair has no mode of its own: a filled pair is cleared
                    // because it no longer matches srev. The excluded curEdit and curEdit2 values
                    // are those where srev is being written by another watcher that keeps the pair
                    // itself or derived srev from the pair.
                    if ((feedptoothET.length() > 0) && (frateET.length() > 0)) {
                        feedptoothET.setText("");
                        frateET.setText("");
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });



        // block for frate panel
        //-------------------------------
        frateET.setOnFocusChangeListener(new View.OnFocusChangeListener()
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
        // srev is read before the mode choice here, because whether it is positive decides the
        // mode.
        frateET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                // let's get the calc
                String srev = srevET.getText().toString().trim();
                double srevDEC = 0;
                if (srev.length() > 0)
                    srevDEC = Float.parseFloat(srev);


                if (freshEdit) {
                    // freshEdit4 marks a mode chosen in this watcher; the srev4 branch below
                    // replaces it with dia3 or cspeed3 so that the srev watcher derives a third
                    // value.
                    curEdit = "freshEdit4";  // key in frate
                    curEdit2 = "";
                    // try pencilling in feedptooth first
                    if (srevDEC > 0) {
                        if (feedptoothET.length() == 0)
                            curEdit2 = "feedptooth4";
                        else if (feedptoothET.length() > 0)
                            curEdit2 = "frate4";

                        // Whatever the lines above chose, a positive srev ends with feedptooth4,
                        // deriving feedptooth from the typed frate. Otherwise srev4 derives srev
                        // when feedptooth holds text, and with feedptooth empty there is no mode.
                        curEdit2 = "feedptooth4";
                    } else {
                        if (feedptoothET.length() > 0)
                            curEdit2 = "srev4";
                    }
                    freshEdit = false;
                }


                // feedptooth4 example: frate 159.2357 at srev 1592.3567 gives 0.1000; an empty or
                // zero frate clears feedptooth. srev is reread on each change, and the feedptooth
                // watcher finds no branch for "feedptooth4".
                if (curEdit2 == "feedptooth4") {
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    if ((frateDEC > 0) && (numinsertsDEC > 0)) {
                        double feedptoothDEC = frateDEC / (numinsertsDEC * srevDEC);
                        feedptoothET.setText(String.format(Locale.US, "%.4f", feedptoothDEC));
                    } else {
                        feedptoothET.setText("");
                    }
                }

                else if (curEdit2 == "numinserts4") {
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                }

                else if (curEdit2 == "frate4")
                {
                    feedptoothET.setText("");
                }

                else if (curEdit2 == "srev4") {
                    // srev4: srev = frate / inserts / feedptooth; frate 159.2357 with feedptooth
                    // 0.1 gives 1592.3570.
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                    if ((frateDEC > 0) && (feedptoothDEC > 0) && (numinsertsDEC > 0)) {

                        // try pencilling dia first
                        if ((diaET.length() == 0) && (cspeedET.length() > 0) && (curEdit == "freshEdit4")) {
                            double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                            if (cspeedDEC > 0)
                                curEdit = "dia3";
                        } else if ((diaET.length() > 0) && (curEdit == "freshEdit4")) {
                            double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                            if (diaDEC > 0)
                                curEdit = "cspeed3";
                        }
                        srevDEC = (frateDEC / numinsertsDEC) / feedptoothDEC;
                        // Because curEdit2 is "srev4", the srev watcher run here skips its step
                        // that clears frate and feedptooth.
                        srevET.setText(String.format(Locale.US, "%.4f", srevDEC));
                    }
                    else
                    {
                        // Without positive frate and feedptooth, srev is cleared; when curEdit is
                        // dia3 or cspeed3 the srev watcher then clears that field too.
                        srevET.setText("");
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });



        // block for feedptooth panel
        //-------------------------------
        feedptoothET.setOnFocusChangeListener(new View.OnFocusChangeListener()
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
        // Mirror of the frate watcher with frate and feedptooth swapped: a positive srev ends with
        // frate5, deriving frate from the typed feedptooth; otherwise srev5 derives srev when
        // frate holds text.
        feedptoothET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                // let's get the calc
                String srev = srevET.getText().toString().trim();
                double srevDEC = 0;
                if (srev.length() > 0)
                    srevDEC = Float.parseFloat(srev);


                if (freshEdit) {
                    curEdit = "freshEdit5";  // key in feedptooth
                    curEdit2 = "";
                    // try pencilling in frate first
                    if (srevDEC > 0) {
                        if (frateET.length() == 0)
                            curEdit2 = "frate5";
                        else if (frateET.length() > 0)
                            curEdit2 = "feedptooth5";

                        curEdit2 = "frate5";
                    } else {
                        if (frateET.length() > 0)
                            curEdit2 = "srev5";
                    }
                    freshEdit = false;
                }


                // frate5 example: feedptooth 0.1 at srev 1000 gives frate 100.0000; an empty or
                // zero feedptooth clears frate. The frate watcher run by the setText finds no
                // branch for "frate5".
                if (curEdit2 == "frate5") {
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                    if ((feedptoothDEC > 0) && (numinsertsDEC > 0)) {
                        double frateDEC = numinsertsDEC * feedptoothDEC * srevDEC;
                        frateET.setText(String.format(Locale.US, "%.4f", frateDEC));
                    } else {
                        frateET.setText("");
                    }
                }

                else if (curEdit2 == "numinserts5") {
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                }

                else if (curEdit2 == "feedptooth5")
                {
                    frateET.setText("");
                }

                else if (curEdit2 == "srev5"){
                    // srev5 example: frate 100 with feedptooth 0.2 gives srev 100 / 1 / 0.2 =
                    // 500.0000.
                    double frateDEC = 0;
                    if (frateET.length() > 0)
                        frateDEC = Double.parseDouble(frateET.getText().toString().trim());
                    double feedptoothDEC = 0;
                    if (feedptoothET.length() > 0)
                        feedptoothDEC = Double.parseDouble(feedptoothET.getText().toString().trim());
                    if ((frateDEC > 0) && (feedptoothDEC > 0) && (numinsertsDEC > 0)) {

                        // try pencilling dia first
                        if ((diaET.length() == 0) && (cspeedET.length() > 0) && (curEdit == "freshEdit5")) {
                            double cspeedDEC = Double.parseDouble(cspeedET.getText().toString().trim());
                            if (cspeedDEC > 0)
                                curEdit = "dia3";
                        } else if ((diaET.length() > 0) && (curEdit == "freshEdit5")) {
                            double diaDEC = Double.parseDouble(diaET.getText().toString().trim());
                            if (diaDEC > 0)
                                curEdit = "cspeed3";
                        }
                        srevDEC = (frateDEC / numinsertsDEC) / feedptoothDEC;
                        // curEdit2 "srev5" likewise stops the srev watcher from clearing frate and
                        // feedptooth.
                        srevET.setText(String.format(Locale.US, "%.4f", srevDEC));
                    }
                    else
                    {
                        srevET.setText("");
                    }
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as a lone ".", derives nothing.
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });




        // on click will run the final calc based on input available
        but.setOnClickListener(new View.OnClickListener() {
            // Computes both results from the field texts as they stand, ignoring the modes; it
            // returns without touching either view when a required field is empty or dia, cspeed
            // or frate is not positive.
            public void onClick(View v)
            {
                try {
                String dia = diaET.getText().toString().trim();
                String cspeed= cspeedET.getText().toString().trim();
                String srev = srevET.getText().toString().trim();
                String frate = frateET.getText().toString().trim();
                String feedptooth = feedptoothET.getText().toString().trim();

                String ddepth = ddepthET.getText().toString().trim();
                // dia, cspeed, frate, feedptooth and ddepth are required before anything is shown.
                // srev is not read here.
                if ((dia.length() <= 0) || (cspeed.length() <= 0) || (frate.length() <= 0) || (feedptooth.length() <= 0) || (ddepth.length() <= 0))
                    return;

                float diaDEC = Float.parseFloat(dia);
                float cspeedDEC  = Float.parseFloat(cspeed);
                float frateDEC = Float.parseFloat(frate);
                float feedptoothDEC = Float.parseFloat(feedptooth);

                float ddepthDEC = Float.parseFloat(ddepth);


                // frate must be positive here although neither formula below uses it.
                if ((diaDEC <= 0) || (cspeedDEC <= 0) || (frateDEC <=0))
                    return;


                // With ddepth zero or less, cyctimeTV keeps its previous text while powreqTV is
                // still updated. Example: dia 20, ddepth 30, cspeed 100, feedptooth 0.1 give 188.4
                // * 20 * 30 / (1000 * 100 * 0.1) = 113040 / 10000 = 11.3040.
                if (ddepthDEC > 0)  {
                    double cyctimeDEC = (188.4 * diaDEC * ddepthDEC) / (1000 * cspeedDEC * feedptoothDEC);
                    cyctimeTV.setText(String.format(Locale.US, "%.4f", cyctimeDEC));
                }

                // Power takes the feed per revolution, here feedptooth (one insert). Example: dia
                // 20, cspeed 100, feedptooth 0.1: (20/20) * (100/100) * (1 + 2.5 * 1) = 3.5000.
                double Pc = (diaDEC/20)*(cspeedDEC/100)*(1+2.5*(feedptoothDEC/ 0.1));
                powreqTV.setText(String.format(Locale.US, "%.4f", Pc));


                return;
                } catch (NumberFormatException e) {
                    // A field holding only "." is not a number, so nothing is shown.
                }
            }
        });
    }


}
