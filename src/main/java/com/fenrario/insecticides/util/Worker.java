/*
 * Runs the app's network calls and the parsing that stores their results. Static methods start
 * AsyncTasks that call a ServiceHandler against server endpoints, parse the JSON replies, and save
 * products, languages and a version string through DatabaseHandler and Pref. On first start,
 * initialSettings calls getLanguages. When the languages parse, it chains to
 * getProductsDbVersionLanguage with version "1". When the products then parse, that task fetches
 * the server's db version into Pref. Later, checkDbVersionAndUpdate compares that stored version
 * with the server's and fetches products again when they differ. Plain helpers for POST bodies,
 * dates, email checks, toasts and HTML round it out.
 */
package com.fenrario.insecticides.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.objects.Language;
import com.fenrario.insecticides.objects.Product;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(9)
public class Worker {

	final static String TAG = "WORKER";
	/**
	 * private constructor, instances are obtained through getInstance
	 */
	private Worker(Context con) {
		// Stores the context in a static field, so it holds the context passed on the first
		// getInstance call; getProducts2 reads this field for its dialog.
		context = con;
	}

	/**
	 * log method
	 * 
	 * @param tag
	 * @param msg
	 */
	private static void log(String tag, String msg) {
		// Every message goes out at debug level under one tag with a prefix; for example,
		// log("resp", "x") prints "Worker:resp, x".
		android.util.Log.d("insecticides", "Worker:" + tag + ", " + msg);
	}

	/**
	 * Set only by the private constructor, so it is null until getInstance has been called once.
	 */
	private static Context context;
	public static boolean myFlagCustom;
	public static String externalStorageForVideos = null;
	public static String externalStorageForThumbnails = null;
	public static String externalStorageForAds = null;

	/**
	 * returns the singleton instance
	 */
	public static Worker getInstance(Context con) {
		// Double-checked locking: the first check skips the lock once an instance exists, and the
		// second check, inside the lock, stops two threads that passed the first check from both
		// constructing. The volatile field makes the finished instance visible to other threads,
		// and the context given on any later call is ignored.
		if (Worker.instance == null) {
			synchronized (Worker.class) {
				if (Worker.instance == null) {
					Worker.instance = new Worker(con);
				}
			}
		}
		return Worker.instance;
	}

	private static volatile Worker instance = null;

	public void startService(String putExtraData) {
	}

	/**
	 * method to make an http call to the server
	 * 
	 * @param serverUrl
	 * @param params
	 * @return { "true", response body } on success, otherwise { "false", "null" }
	 */
	public static String[] post(String serverUrl, Map<String, String> params) {

		boolean result = false;
		String response = null;
		URL url = null;
		try {
			// A malformed URL returns the failure pair at once, before any connection is opened.
			url = new URL(serverUrl);
		} catch (Exception e) {
			return new String[] { "false", "null" };
		}
		StringBuilder bodyBuilder = new StringBuilder();
		// params must not be null, because this line runs outside any try; an empty map gives an
		// empty body that is still posted.
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		// constructs the POST body using the parameters
		while (iterator.hasNext()) {
			Map.Entry<String, String> param = iterator.next();
			// Only values are URL-encoded, keys are not; for example, {a="x y", b="1"} gives
			// "a=x+y&b=1", in the map's iteration order.
			bodyBuilder.append(param.getKey()).append('=')
					.append(URLEncoder.encode(param.getValue()));
			// The separator is added only when another pair follows, so the body never ends with
			// '&'.
			if (iterator.hasNext()) {
				bodyBuilder.append('&');
			}
		}
		String body = bodyBuilder.toString();
		// The byte length is taken after encoding because fixed-length streaming sends it as
		// Content-Length, so exactly these bytes must be written.
		byte[] bytes = body.getBytes();
		HttpURLConnection conn = null;

		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			// Only status 200 counts as success; any other code, including other 2xx codes, falls
			// through to the failure pair.
			int status = conn.getResponseCode();
			if (status == 200) {
				result = true;
				InputStream isReader = conn.getInputStream();
				BufferedReader br = new BufferedReader(new InputStreamReader(
						isReader));
				StringBuilder sb = new StringBuilder();
				String line;
				// readLine drops line breaks, so a multi-line body comes back joined into one
				// line.
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				response = sb.toString();
				if (isReader != null) {
					isReader.close();
				}
				return new String[] { result ? "true" : "false", response };
			}
		} catch (IOException e) {
			// Only I/O errors are caught here; the finally block disconnects on every path,
			// including the early return above.
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return new String[] { "false", "null" };
	}

	/**
	 * Formats the given time as a date string and a time string
	 * 
	 * @param timeInMilis
	 * @return { date, time }
	 */
	@SuppressLint("SimpleDateFormat")
	public static String[] getDateAndTime(long timeInMilis) {
		Date date = new Date(timeInMilis);
		// The formatters use the device's default locale and time zone; the time part is 12-hour
		// with an AM/PM marker, such as "02:30 PM".
		SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE dd MMM yy");
		String[] result = { "", "" };
		result[0] = dateFormatter.format(date);
		SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
		result[1] = timeFormatter.format(date);
		return result;
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void signup(Context _cont) {

		AsyncTask<Object, Object, Object> signinTask = new AsyncTask<Object, Object, Object>() {

			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... objects) {
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {

			}
		};
		// executeOnExecutor exists only from API 11, hence the branch; from API 11 a plain execute
		// runs tasks one at a time, so the thread-pool executor lets these tasks run alongside
		// each other.
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			signinTask.execute();
		} else {
			signinTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getProducts2(final Context _cont) {
		final ProgressDialog progress = new ProgressDialog(context);
		AsyncTask<Object, Object, Object> productsTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progress.setMessage("Updating product lists");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setIndeterminate(false);

			}

			@Override
			protected Object doInBackground(Object... objects) {
				ServiceHandler serviceHandler = new ServiceHandler();
				String resp = serviceHandler
						.makeServiceCall(
								"http://admin.agriproducts.example/index.php/products/getProducts",
								ServiceHandler.GET);
				// The response is only logged here; onPostExecute reads whatever products the
				// database already holds.
				log("resp", resp);
				return null;

			}

			@Override
			protected void onPostExecute(Object o) {
				// Runs on the main thread after the request and counts the stored products for the
				// saved language.
				DatabaseHandler db = DatabaseHandler.getInstance(_cont);
				String language = Pref.Read(_cont,
						"languageSelected ");
				ArrayList<Product> arr = db.getAllProductsNew(language);
				log("products size is", arr.size() + "  ");
				try {
					if (progress != null) {
						progress.dismiss();
					}
				} catch (Exception e) {
					log("Error", " Exception while dismissing dialog");
				}

			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			productsTask.execute();
		} else {
			productsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getProducts1(final Context _cont, String url) {

		AsyncTask<Object, Object, Object> productsTask = new AsyncTask<Object, Object, Object>() {

			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			protected Object doInBackground(Object... objects) {
				ServiceHandler serviceHandler = new ServiceHandler();
				serviceHandler.makeServiceCall(
						"http://admin.agriproducts.example/index.php/products/getProducts",
						ServiceHandler.GET);
				return null;

			}

			@Override
			protected void onPostExecute(Object o) {
				DatabaseHandler db = DatabaseHandler.getInstance(_cont);
				String language = Pref.Read(_cont,
						"languageSelected ");
				ArrayList<Product> arr = db.getAllProductsNew(language);
				log("products size is", arr.size() + "  ");
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			productsTask.execute();
		} else {
			productsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getDatabaseVersion(final Context _cont) {
		AsyncTask<Object, Object, Object> productsTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... objects) {
				ServiceHandler serviceHandler = new ServiceHandler();
				String url = "http://admin.agriproducts.example/index.php/products/get_db_version";
				String resp = serviceHandler.makeServiceCall(url,
						ServiceHandler.GET);
				try {
					// Expects the form {"db_version":{"version":...}}; a null or malformed reply
					// is caught, and the stored version is left unchanged.
					JSONObject jsonObject = new JSONObject(resp);
					JSONObject dbVersionObj = jsonObject.getJSONObject(
							"db_version");
					String db_version = dbVersionObj.getString("version");
					log("version is ", db_version + "");
					Pref.Write(_cont, "dbVersion", db_version);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {

			}

		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			productsTask.execute();
		} else {
			productsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getProductsDbVersionLanguage(final Context _cont,
			final Activity activity, final String dbVersion,
			final String language) {
		AsyncTask<Object, Object, Object> productsTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };
			ProgressDialog progress = null;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog exists only when an activity is given; getLanguages and
				// checkDbVersionAndUpdate pass null, so they run with no dialog.
				if (activity != null) {
					progress = new ProgressDialog(activity);
					progress.setMessage("Updating product lists");
					progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progress.setIndeterminate(false);
					progress.show();
				}
			}

			@Override
			protected Object doInBackground(Object... objects) {
				log("'getProductsDbVersionLanguage ", "called");
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Both values are sent as parameters of a GET request: the language to fetch and
				// the version the client already has.
				params.add(new BasicNameValuePair("language_identifier",
						language));
				params.add(new BasicNameValuePair("current_version", dbVersion));
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					String url = "http://admin.agriproducts.example/index.php/products/allProductJson";
					String resp = serviceHandler.makeServiceCall(url,
							ServiceHandler.GET, params);
					// The server version is refreshed only after products were parsed with status
					// "1", so a failed download keeps the old stored version and a later
					// checkDbVersionAndUpdate still sees a difference.
					if (parseJsonProducts(resp, _cont, language) != null) {
						getDatabaseVersion(_cont);
					}
					log("resp is ", resp);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {
				log("Db version inserted is ", dbVersion);
				// The chosen language is saved after the task ends, whether or not the download
				// succeeded.
				Pref.Write(_cont, "languageSelected ", language);
				log("Db version inserted is ","" + Pref.Read(_cont, "dbVersion"));
				try {
					// The dismiss is guarded because the dialog may never have been created, and
					// dismissing can throw if its activity is gone.
					if (progress != null) {
						progress.dismiss();
					}
				} catch (Exception e) {
					log("Error", " Exception while dismissing dialog");
				}
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			productsTask.execute();
		} else {
			productsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getProductsDbVersionLanguage(final Context _cont,
			final Activity activity, final String dbVersion,
			final String language, final Boolean flag) {
		AsyncTask<Object, Object, Object> productsTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };
			ProgressDialog progress = null;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (activity != null) {
					progress = new ProgressDialog(activity);
					progress.setMessage("Updating product lists");
					progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progress.setIndeterminate(false);
					progress.show();
				}
			}

			@Override
			protected Object doInBackground(Object... objects) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("language_identifier",
						language));
				params.add(new BasicNameValuePair("current_version", dbVersion));
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					String url = "http://admin.agriproducts.example/index.php/products/allProductJson";
					String resp = serviceHandler.makeServiceCall(url,
							ServiceHandler.GET, params);
					DatabaseHandler db = DatabaseHandler.getInstance(_cont);
					// With status "1", the product table is emptied before parsing, so this
					// overload replaces the stored list, while the four-argument overload only
					// adds rows and then refreshes the stored version.
					if (resp != null && new JSONObject(resp).get("status").toString().equals("1")) {
						db.emptyTable();
					}
					parseJsonProducts(resp, _cont, language);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {
				log("Db version inserted is ", dbVersion);
				Pref.Write(_cont, "languageSelected ", language);
				log("Db version inserted is ","" + Pref.Read(_cont, "dbVersion"));
				try {
					if (progress != null) {
						progress.dismiss();
					}
				} catch (Exception e) {
					log("Error", " Exception while dismissing dialog");
				}
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			productsTask.execute();
		} else {
			productsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Returns the raw reply when its status is "1", even if it holds no products, and null
	 * otherwise. Any exception, such as a null reply or a product missing one of the keys read
	 * below, is caught and gives null; rows inserted before the failure stay in the database.
	 */
	public static String parseJsonProducts(String resp, Context ctx,
			String language) {
		try {
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(ctx);
			JSONObject jsonObject = new JSONObject(resp);
			if (jsonObject.get("status").toString().equals("1")) {
				// The install flag is set as soon as the status is "1", before any product is
				// parsed.
				Pref.WriteBoolean(ctx, "appInstallKey", true);
				Log.d("Response data=", "" + resp);
				JSONArray jsonArray = new JSONArray(jsonObject
						.get("products").toString());
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jObj = jsonArray.getJSONObject(i);
					Product obj = new Product();
					obj.setId(jObj.getString("id"));
					obj.setName(jObj.getString("name"));
					obj.setLanguageId(jObj.getString("language_identifier"));
					obj.setFeature(jObj.getString("feature"));
					obj.setDose(jObj.getString("dose"));
					obj.setDetail(jObj.getString("detail"));
					obj.setDate_modified(jObj.getString("date_modified"));
					obj.setDate_added(jObj.getString("date_added"));
					obj.setImage_url(jObj.getString("image_url"));
					obj.setTechnical(jObj.getString("technical"));
					obj.setCrop(jObj.getString("crop"));
					obj.setCategory(jObj.getString("category"));
					obj.setListingUrl(jObj.getString("listing_image_url"));
					obj.setPacking(jObj.getString("packing"));
					obj.setTypeDescription(jObj.getString("type_description"));
					obj.setType(jObj.getString("type"));
					obj.setProduct_information(jObj.getString("product_information"));
					// Every product is parsed, but only those whose language matches are stored;
					// with language "en", an item marked "hi" is read and then skipped.
					if (jObj.getString("language_identifier").equals(language))databaseHandler.insertProductIntoDB(obj);
				}
				return resp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void getLanguages(final Context _cont) {
		AsyncTask<Object, Object, Boolean> languageTask = new AsyncTask<Object, Object, Boolean>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// onPreExecute runs on the main thread, so the toast can be shown from here.
				Toast.makeText(_cont,
						"Please wait... Updating language list",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			protected Boolean doInBackground(Object... objects) {
				boolean flag = false;
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					String urlGetLanguage = "http://admin.agriproducts.example/index.php/products/getLanguages";
					log("API Call :", " Get Language URL: " + urlGetLanguage);
					String resp = serviceHandler.makeServiceCall(
							urlGetLanguage, ServiceHandler.GET);
					flag = parseLanguageJSon(resp, _cont);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return flag;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// The product fetch starts only when at least one language was stored.
				if (result) {
					String strLanguage = Pref.Read(_cont,
							"languageSelected ");
					// The saved language is used only when it is exactly two characters long,
					// after lower-casing; for example, "HI" becomes "hi", while null or "eng"
					// falls back to "en".
					if (strLanguage != null && strLanguage.length() == 2) {
						strLanguage = strLanguage.toLowerCase();
					} else {
						strLanguage = "en";
					}
					// "1" is sent as the current version, so the server treats the client as
					// holding the first version.
					getProductsDbVersionLanguage(_cont, null, "1", strLanguage);
					// The first-install flag is cleared only after languages were stored, so a
					// failed attempt is repeated on the next start.
					Pref.WriteBoolean(_cont, "appFirstInstall",
							false);
				}
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			languageTask.execute();

		} else {
			languageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void addFarmer(final Context _cont,
			final List<NameValuePair> params) {
		AsyncTask<Object, Object, Object> languageTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... objects) {
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					String urlAddFarmer = "http://admin.agriproducts.example/index.php/products/addFarmer";
					String resp = serviceHandler.makeServiceCall(
							urlAddFarmer, ServiceHandler.POST, params);
					log("response is ", resp);
					// Returns true only for status "1", which also saves the registration flag;
					// null otherwise, and onPostExecute uses that null to skip the toast.
					if (resp != null) {
						JSONObject jsonObject = new JSONObject(resp);
						if (jsonObject.get("status").toString().equals("1")) {
							Utility.saveFarmerRegisterFlag(_cont,
									"isRegister", true);
							return true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {
				if (o != null) {
					Toast.makeText(_cont.getApplicationContext(),
							"Your message posted successfully ", Toast.LENGTH_SHORT)
							.show();
				}
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			languageTask.execute();

		} else {
			languageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		}

	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void contactUs(final Context _cont,
			final List<NameValuePair> params) {
		AsyncTask<Object, Object, Object> languageTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... objects) {
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					// Any non-null reply counts as success for the toast; its status field is not
					// checked.
					return serviceHandler.makeServiceCall(
							"http://admin.agriproducts.example/index.php/products/contactUs",
							ServiceHandler.POST, params);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {
				if (o != null) {
					Toast.makeText(_cont.getApplicationContext(),
							"Your message posted successfully ",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			languageTask.execute();

		} else {
			languageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		}
	}

	public static boolean parseLanguageJSon(String json, Context ctx) {
		boolean result = false;
		try {
			JSONObject jObj = new JSONObject(json);
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(ctx);
			if (jObj.get("status").toString().equals("1")) {
				JSONArray jsonArray = jObj.getJSONArray("products");
				// Looper.prepare throws if the thread already has a Looper, so it is called only
				// when none exists.
				if (Looper.myLooper() == null) {
					Looper.prepare();
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Language language = new Language();
					language.setId(jsonObject.get("id").toString());
					language.setName(jsonObject.get("language").toString());
					// Each language is also saved in Pref with its name as the key and its id as
					// the value; for example, name "English" with id "1" stores "English" → "1".
					Pref.Write(ctx, language.getName(), language.getId());
					databaseHandler.insertLanguageIntoDB(language);
					// Becomes true once any language is stored; an empty array leaves false, and
					// an exception partway through resets it to false even though earlier rows
					// were inserted.
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public static boolean validateEmail(String string) {
		Pattern pattern = Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		Matcher matcher = pattern.matcher(string);
		return matcher.matches();
	}

	public static boolean checkEditTextNull(String str) {
		// Treats null, empty and whitespace-only text as empty; for example, "  " gives true.
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

	public static void makeToast(String message, Context ctx) {
		// The application context is used, so the toast keeps no reference to an activity.
		Toast.makeText(ctx.getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	public static void initialSettings(final Context ctx, final Activity activity) {
		// language list and language id and product list in background
		getLanguages(ctx);
		
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	public static void checkDbVersionAndUpdate(final Context _cont) {

		AsyncTask<Object, Object, Object> languageTask = new AsyncTask<Object, Object, Object>() {
			String[] response = { "false", "null" };

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			protected Object doInBackground(Object... objects) {
				try {
					ServiceHandler serviceHandler = new ServiceHandler();
					String url = "http://admin.agriproducts.example/index.php/products/get_db_version";
					String resp = serviceHandler.makeServiceCall(url,
							ServiceHandler.GET);
					try {
						JSONObject jsonObject = new JSONObject(resp);
						JSONObject dbVersionObj = jsonObject.getJSONObject(
								"db_version");
						String db_version = dbVersionObj.getString("version");
						log("version returned is is ", db_version + "");
						// If the reply cannot be parsed, or a stored value is missing, the
						// exception is caught and no update starts.
						if (Pref.Read(_cont, "dbVersion").equals(
								db_version)) {
							log("Db version is ", " same");
						} else {
							log("Db version is ", Pref.Read(_cont,
									"languageSelected ")
									.toString()
									+ Pref.Read(_cont, "dbVersion")
											.toString());
							// Passes the stored version and language to the four-argument
							// overload, which adds rows without emptying the table and saves the
							// new version once the parse succeeds.
							getProductsDbVersionLanguage(_cont,
									null,
									Pref.Read(_cont, "dbVersion")
											.toString(),
									Pref.Read(_cont,
											"languageSelected ")
											.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {

			}
		};
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			languageTask.execute();

		} else {
			languageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		}
	}
	public static String getHTMLFromText(String text){
		if(text!=""){
			// Replacements run in this order: tabs become five "&nbsp" strings, CRLF becomes
			// "<br>", then each ';' becomes a break plus a green bullet; for example, "Dose;Crop"
			// becomes "Dose<br><strong …>• </strong>Crop". A lone "\n" is left as it is.
			text = text.replace("\t", "&nbsp&nbsp&nbsp&nbsp&nbsp");
				text = text.replace("\r\n", "<br>");				
				text = text.replace(";", "<br><strong style='color:#85b638;font-size:150%;'>• </strong>");
			}
		return text;
	}
}
