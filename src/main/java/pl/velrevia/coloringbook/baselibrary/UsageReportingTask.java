/*
 * Sends one usage report per execution, on a background thread, as an HTTP POST form with file and
 * report fields; the result is true only for a 200 response.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a page's file name and its usage report (params[0], params[1]) to REPORT_URL as a form.
 * Failures are only logged.
 */
public class UsageReportingTask extends AsyncTask<String, Void, Boolean> {
	/**
	 * Defaults to the local receiver (stubs/usage-report-receiver/receiver.py).
	 */
	public static String REPORT_URL = System.getProperty("usage.report.url", "http://localhost:8765/usage-report");

	@Override
	protected Boolean doInBackground(String... params) {
		HttpURLConnection connection = null;
		try {
			// Both values are URL-encoded, so spaces and & inside the report cannot split the form
			// fields; passing fewer than two params throws, which is caught as a failure.
			String body = "file=" + URLEncoder.encode(params[0], "UTF-8")
					+ "&report=" + URLEncoder.encode(params[1], "UTF-8");
			byte[] bytes = body.getBytes("UTF-8");

			connection = (HttpURLConnection) new URL(REPORT_URL).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body length is known in advance, so it is sent with a Content-Length instead of
			// being buffered or chunked.
			connection.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = connection.getOutputStream();
			out.write(bytes);
			out.close();

			int code = connection.getResponseCode();
			Log.d("ColoringBookLog", "Usage report sent, response " + code);
			return code == HttpURLConnection.HTTP_OK;
		} catch (Throwable t) {
			Log.e("ColoringBookLog", "Usage report failed: " + t.toString());
			return false;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
