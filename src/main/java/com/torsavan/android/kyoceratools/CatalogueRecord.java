package com.torsavan.android.kyoceratools;

/**
 * One list row of three strings. For a catalogue: name, PDF file name and code; the library and
 * the videos lists fill it as their adapters say.
 */
public class CatalogueRecord {
	private String a;
	private String b;
	private String c;

	public CatalogueRecord(String a, String b, String c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String getA() {
		return a;
	}

	public String getB() {
		return b;
	}

	public String getC() {
		return c;
	}
}
