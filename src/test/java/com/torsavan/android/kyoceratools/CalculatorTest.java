/*
 * Drives the three calculator screens through UserActions helpers that type into, erase and read
 * fields and press Calculate. The tests check that editing one field fills or clears the fields
 * derived from it, and that Calculate fills each result only when its inputs are present. Also
 * checks the Calculator tab's row order, text kept across recreation and number formatting under a
 * German locale.
 */
package com.torsavan.android.kyoceratools;

import static com.torsavan.android.kyoceratools.UserActions.erase;
import static com.torsavan.android.kyoceratools.UserActions.pressCalculate;
import static com.torsavan.android.kyoceratools.UserActions.textOf;
import static com.torsavan.android.kyoceratools.UserActions.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	@Test
	public void calculatorTabRowsOpenTheirCalculators() {
		MainActivity activity = UserActions.startApp();
		ListView list = UserActions.openTab(activity, 0);
		// Rows and calculators pair by index, since a tap opens the calculator for the row's
		// position.
		String[] rows = {"Turning", "Milling", "Drilling"};
		Class<?>[] calculators = {TurningCalculatorActivity.class, MillingCalculatorActivity.class,
				DrillingCalculatorActivity.class};
		for (int row = 0; row < rows.length; row++) {
			assertEquals(rows[row], ((CatalogueRecord) list.getItemAtPosition(row)).getA());
			UserActions.tap(list, row);
			// Each started intent is consumed here, so the next iteration reads its own.
			assertEquals(calculators[row].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void turningFillsCuttingSpeedAndCalculates() {
		Activity turning = Robolectric.setupActivity(TurningCalculatorActivity.class);
		type(turning, R.id.dia, "50");
		type(turning, R.id.srev, "1000");
		// 157 = 3.14 × 50 × 1000 / 1000, the cutting speed from diameter and rpm, shown with four
		// decimals.
		assertEquals("157.0000", textOf(turning, R.id.cspeed));
		type(turning, R.id.fwdia, "40");
		type(turning, R.id.cdepth, "1");
		type(turning, R.id.frate, "0.2");
		type(turning, R.id.clpp, "100");
		pressCalculate(turning);
		// 5 = (50 − 40) / 2 / 1: half the difference of the two diameters over the depth of cut.
		assertEquals("5.0000", textOf(turning, R.id.numpass));
		assertEquals("135.0000", textOf(turning, R.id.cyctime));
		// 31.4 = 157 × 1 × 0.2: cutting speed times depth of cut times feed.
		assertEquals("31.4000", textOf(turning, R.id.crv));
	}

	@Test
	public void turningClearsDerivedFieldsAndKeepsResultsWhenAnInputIsMissing() {
		Activity turning = Robolectric.setupActivity(TurningCalculatorActivity.class);
		type(turning, R.id.srev, "1000");
		type(turning, R.id.dia, "50");
		assertEquals("157.0000", textOf(turning, R.id.cspeed));
		erase(turning, R.id.dia);
		// Erasing an input empties the value derived from it instead of leaving a stale one.
		assertEquals("", textOf(turning, R.id.cspeed));
		type(turning, R.id.dia, "50");
		type(turning, R.id.fwdia, "40");
		type(turning, R.id.cdepth, "1");
		type(turning, R.id.frate, "0.2");
		pressCalculate(turning);
		assertEquals("5.0000", textOf(turning, R.id.numpass));
		// Without the length per pass the cycle time stays empty, while results whose inputs are
		// present still show.
		assertEquals("", textOf(turning, R.id.cyctime));
		assertEquals("31.4000", textOf(turning, R.id.crv));

		// Editing the diameter again with both speeds known clears both of them.
		erase(turning, R.id.dia);
		assertEquals("", textOf(turning, R.id.cspeed) + textOf(turning, R.id.srev));
		// With diameter and both speeds empty, Calculate leaves the earlier results in place.
		pressCalculate(turning);
		assertEquals("5.0000", textOf(turning, R.id.numpass));
		assertEquals("31.4000", textOf(turning, R.id.crv));
	}

	@Test
	public void millingFillsLinkedFieldsAndCalculates() {
		Activity milling = Robolectric.setupActivity(MillingCalculatorActivity.class);
		type(milling, R.id.dia, "50");
		type(milling, R.id.numinserts, "4");
		type(milling, R.id.feedptooth, "0.1");
		// Table feed with the rpm unknown derives the rpm, and the rpm the cutting speed.
		type(milling, R.id.tabfeed, "400");
		// 1000 = 400 / (4 × 0.1): table feed over inserts times feed per tooth; 157 then follows
		// as in turning.
		assertEquals("1000.0000", textOf(milling, R.id.srev));
		assertEquals("157.0000", textOf(milling, R.id.cspeed));
		type(milling, R.id.wlength, "200");
		type(milling, R.id.idistance, "5");
		type(milling, R.id.numpass, "2");
		type(milling, R.id.cwidth, "40");
		type(milling, R.id.cdepth, "2");
		pressCalculate(milling);
		assertEquals("78.0000", textOf(milling, R.id.cyctime));
		// 32 = 2 × 40 × 400 / 1000: depth times width times table feed.
		assertEquals("32.0000", textOf(milling, R.id.crv));
	}

	@Test
	public void drillingFillsLinkedFieldsAndCalculates() {
		Activity drilling = Robolectric.setupActivity(DrillingCalculatorActivity.class);
		type(drilling, R.id.dia, "10");
		type(drilling, R.id.cspeed, "31.4");
		// 1000 = 31.4 × 1000 / (3.14 × 10), the rpm from speed and diameter.
		assertEquals("1000.0000", textOf(drilling, R.id.srev));
		type(drilling, R.id.feedptooth, "0.1");
		// 100 = 0.1 × 1000: with one insert the feed rate is feed per tooth times rpm.
		assertEquals("100.0000", textOf(drilling, R.id.frate));
		pressCalculate(drilling);
		// Calculate with no drilling depth leaves power empty.
		assertEquals("", textOf(drilling, R.id.powreq));
		type(drilling, R.id.ddepth, "30");
		pressCalculate(drilling);
		// 18 = 30 / 100 × 60: depth over feed rate gives minutes, shown as seconds.
		assertEquals("18.0000", textOf(drilling, R.id.cyctime));
		// Power takes the feed per revolution (feed per tooth, one insert), not the feed rate.
		assertEquals("0.5495", textOf(drilling, R.id.powreq));

		// A feed rate of 0 clears the feed per tooth, and Calculate keeps the last results.
		erase(drilling, R.id.frate);
		type(drilling, R.id.frate, "0");
		// Zero counts as no value here, so feed per tooth is cleared rather than set to 0.
		assertEquals("", textOf(drilling, R.id.feedptooth));
		pressCalculate(drilling);
		assertEquals("0.5495", textOf(drilling, R.id.powreq));
	}

	@Test
	public void drillingKeepsItsFieldsWhenTheScreenIsRotated() {
		ActivityController<DrillingCalculatorActivity> controller =
				Robolectric.buildActivity(DrillingCalculatorActivity.class).setup();
		type(controller.get(), R.id.dia, "10");
		type(controller.get(), R.id.cspeed, "31.4");
		// recreate() rebuilds the activity as a rotation does; both typed and derived text must
		// survive.
		controller.recreate();
		assertEquals("10", textOf(controller.get(), R.id.dia));
		assertEquals("1000.0000", textOf(controller.get(), R.id.srev));
	}

	@Test
	public void clearingTheRpmClearsTheFeedDerivedFromIt() {
		Activity milling = Robolectric.setupActivity(MillingCalculatorActivity.class);
		type(milling, R.id.numinserts, "4");
		type(milling, R.id.tabfeed, "400");
		type(milling, R.id.srev, "1000");
		// 0.1 = 400 / (4 × 1000) in milling and 100 / 1000 in drilling; erasing the rpm must clear
		// it in both.
		assertEquals("0.1000", textOf(milling, R.id.feedptooth));
		erase(milling, R.id.srev);
		assertEquals("", textOf(milling, R.id.feedptooth));

		Activity drilling = Robolectric.setupActivity(DrillingCalculatorActivity.class);
		type(drilling, R.id.frate, "100");
		type(drilling, R.id.srev, "1000");
		assertEquals("0.1000", textOf(drilling, R.id.feedptooth));
		erase(drilling, R.id.srev);
		assertEquals("", textOf(drilling, R.id.feedptooth));
	}

	@Test
	public void aLoneDecimalPointWaitsForTheDigitAfterIt() {
		Activity turning = Robolectric.setupActivity(TurningCalculatorActivity.class);
		type(turning, R.id.srev, "1000");
		type(turning, R.id.fwdia, "40");
		type(turning, R.id.cdepth, "1");
		type(turning, R.id.dia, ".");
		pressCalculate(turning);
		// A lone point is not yet a number, so no passes are computed and the screen does not
		// fail.
		assertEquals("", textOf(turning, R.id.numpass));
		type(turning, R.id.dia, "5");
		// type appends, so the field now reads .5 and 1.57 = 3.14 × 0.5 × 1000 / 1000.
		assertEquals("1.5700", textOf(turning, R.id.cspeed));

		Activity milling = Robolectric.setupActivity(MillingCalculatorActivity.class);
		type(milling, R.id.srev, "1000");
		type(milling, R.id.dia, ".5");
		assertEquals("1.5700", textOf(milling, R.id.cspeed));

		Activity drilling = Robolectric.setupActivity(DrillingCalculatorActivity.class);
		type(drilling, R.id.srev, "1000");
		type(drilling, R.id.dia, ".5");
		assertEquals("1.5700", textOf(drilling, R.id.cspeed));
	}

	/**
	 * The expected text keeps the decimal point, not the comma the German locale uses.
	 */
	@Test
	@Config(qualifiers = "de-rDE")
	public void derivedValuesStayReadableWhereTheDecimalSeparatorIsAComma() {
		Activity turning = Robolectric.setupActivity(TurningCalculatorActivity.class);
		type(turning, R.id.dia, "50");
		type(turning, R.id.srev, "1000");
		assertEquals("157.0000", textOf(turning, R.id.cspeed));

		Activity milling = Robolectric.setupActivity(MillingCalculatorActivity.class);
		type(milling, R.id.dia, "50");
		type(milling, R.id.srev, "1000");
		assertEquals("157.0000", textOf(milling, R.id.cspeed));

		Activity drilling = Robolectric.setupActivity(DrillingCalculatorActivity.class);
		type(drilling, R.id.dia, "10");
		type(drilling, R.id.cspeed, "31.4");
		assertEquals("1000.0000", textOf(drilling, R.id.srev));
	}
}
