/*
 * createPdu writes the PDU octet by octet: the header, the sender address, the protocol and coding
 * octets, a timestamp from the local clock, then the length-prefixed body. writeSemiOctets packs
 * both the address and the timestamp digits.
 */
package com.valretor.superdupersmsmanager.utils;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Builds an SMS broadcast intent as the platform sends it: a "pdus" extra holding one 3GPP
 * SMS-DELIVER PDU (UCS-2 text, up to 70 characters) and the "format" extra.
 */
public class FakeSMS {

	public static Intent createFakeSms(String action, String sender, String body) {
		Intent intent = new Intent(action);
		intent.putExtra("pdus", new Object[] {createPdu(sender, body)});
		intent.putExtra("format", "3gpp");
		return intent;
	}

	private static byte[] createPdu(String sender, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no service centre address
		pdu.write(0x04); // SMS-DELIVER, no more messages
		// Non-digits are dropped, so "+1 555 0100" becomes 15550100 and the length octet counts
		// those 8 digits. The plus only selects the type octet.
		String digits = sender.replaceAll("[^0-9]", "");
		pdu.write(digits.length());
		pdu.write(sender.startsWith("+") ? 0x91 : 0x81);
		writeSemiOctets(pdu, digits);
		pdu.write(0x00); // protocol identifier
		pdu.write(0x08); // data coding: UCS-2
		Calendar now = Calendar.getInstance();
		// Two digits each for year, month, day, hour, minute and second, then 00: 14 digits packed
		// into seven octets.
		writeSemiOctets(pdu, String.format("%02d%02d%02d%02d%02d%02d00", now.get(Calendar.YEAR) % 100,
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
				now.get(Calendar.MINUTE), now.get(Calendar.SECOND)));
		// UTF-16BE uses two bytes per char, so the length octet holds the byte count, 140 for a
		// 70-character body.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		return pdu.toByteArray();
	}

	// Digits two to an octet, low nibble first, padded with F
	private static void writeSemiOctets(ByteArrayOutputStream out, String digits) {
		for (int i = 0; i < digits.length(); i += 2) {
			int low = digits.charAt(i) - '0';
			// An odd digit count fills the last high nibble with F, so digits 123 give 0x21 then
			// 0xF3.
			int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
			out.write((high << 4) | low);
		}
	}
}
