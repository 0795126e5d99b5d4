/*
 * Keeps a local SQLite copy of products, languages and messages, and maps rows to and from the
 * Product, Language and Message model objects. One shared instance comes from getInstance;
 * SQLiteOpenHelper calls onCreate to build the three text-only tables and onUpgrade when the
 * stored version is older. Writes check existing rows first: a product insert reads all ids and
 * may turn into updateProduct, and a language insert reads all languages to compare names. Reads
 * run raw SQL, copy cursor columns by position into new model objects and close the cursor,
 * returning whatever list was built even after a caught exception.
 */
package com.fenrario.insecticides.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.fenrario.insecticides.model.Message;
import com.fenrario.insecticides.objects.Language;
import com.fenrario.insecticides.objects.Product;
import com.fenrario.insecticides.util.Worker;

import java.util.ArrayList;

/**
 * Each query and write method opens its own handle with getReadableDatabase or
 * getWritableDatabase, so callers do not need to open the database before calling them.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TAG = "Database Handler";
    /**
     * When this is higher than the version stored on the device, SQLiteOpenHelper calls onUpgrade
     * with the stored value as oldDBVersion; only a stored value of 3 triggers any work there.
     */
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "Insecticides";

    /**
     * These names must match the column names written out by hand in the CREATE TABLE and SELECT
     * strings below, because those strings do not use the constants.
     */
    public static final String TABLE_PRODUCTS = "products";
    public static final String TABLE_LANGUAGES = "languages";
    public static final String COL_LANGUAGE_ID = "languageID";
    public static final String COL_LANGUAGE_NAME = "languageName";
    public static final String COL_PRODUCT_ID = "productID";
    public static final String COL_PRODUCT_NAME = "productName";
    public static final String COL_PRODUCT_DETAIL = "productDetail";
    public static final String COL_PRODUCT_FEATURES = "productFeatures";
    public static final String COL_PRODUCT_IMAGE_URL = "productImageUrl";
    public static final String COL_PRODUCT_DOSE = "productDose";
    public static final String COL_PRODUCT_DB_VERSION = "productDbVersion";
    public static final String COL_PRODUCT_DATE_ADDED = "productDateAdded";
    public static final String COL_PRODUCT_MODIFIED = "productDateModified";
    public static final String COL_PRODUCT_DISEASE = "productDisease";
    public static final String COL_PRODUCT_LISTING_URL = "productListingUrl";
    /**
     * The insert and update code stores Product packing under productInsects, typeDescription
     * under productPest and type under productWeed, and the read methods map them back the same
     * way.
     */
    public static final String COL_PRODUCT_INSECTS = "productInsects";
    public static final String COL_PRODUCT_PEST = "productPest";
    public static final String COL_PRODUCT_WEED = "productWeed";
    public static final String COL_PRODUCT_LANGUAGE = "productLanguage";
    public static final String COL_PRODUCT_CROP = "productCrop";
    public static final String COL_PRODUCT_TECHNICAL = "productTechnical";
    public static final String COL_PRODUCT_CATEGORY = "productCategory";
    /**
     * Unlike the other product columns this one uses underscores; getProductInfo filters on it.
     */
    public static final String COL_PRODUCT_INFO = "product_information";

    public static final String TABLE_MESSAGE = "message";
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGE_TITLE = "message_title";
    public static final String MESSAGE_CONTENT = " message_content";
    public static final String MESSAGE_IMAGE = "message_image";
    public static final String MESSAGE_CREATED_ON = "created_on";


    /**
     * Set only by getReadableDb and getWritableDb; the query and write methods in this class use
     * their own local handles instead.
     */
    public SQLiteDatabase database = null;

    /**
     * Kept for onUpgrade, which needs a Context for the toast and for Worker.getLanguages.
     */
    Context ctx;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DatabaseHandler instance = null;


    /**
     * Private so that getInstance is the only way to create the helper.
     */
    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    /**
     * Method which initiates the single instance of the database class
     */
    public static DatabaseHandler getInstance(Context c) {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DatabaseHandler.class) {
                if (instance == null) {
                    // The Context passed on the first call is the one kept, and the contexts of
                    // later calls are ignored.
                    instance = new DatabaseHandler(c);
                }
            }
        }
        return instance;
    }

    /**
     * Stores a readable handle in the public database field for callers that use it directly.
     */
    public void getReadableDb(Context context) {
        database = this.getReadableDatabase();
    }

    public void getWritableDb(Context context) {
        database = this.getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is varchar(255), which SQLite treats as TEXT without enforcing the length.
        // There is no primary key or unique constraint, so keeping one row per productID depends
        // on insertProductIntoDB checking getAllIds.
        String CREATE_PRODUCTS_TABLE = "CREATE TABLE products ( productID varchar(255), productName varchar(255), productDetail varchar(255), productFeatures varchar(255), productImageUrl varchar(255), productDose varchar(255), productDbVersion varchar(255), productDateAdded varchar(255), productDateModified varchar(255), productDisease varchar(255),productListingUrl varchar(255),productInsects varchar(255),productPest varchar(255),productWeed varchar(255),productLanguage varchar(255),productCrop varchar(255),productTechnical varchar(255),productCategory varchar(255),product_information varchar(255))";
        log("Database Handler create Products Table", CREATE_PRODUCTS_TABLE);

        db.execSQL(CREATE_PRODUCTS_TABLE);


        // No uniqueness constraint here either; insertLanguageIntoDB avoids duplicate names by
        // scanning the table first.
        String CREATE_LANGUAGES_TABLE = "CREATE TABLE languages ( languageID varchar(255), languageName varchar(255) )";
        log("Database Handler create Languages Table", CREATE_LANGUAGES_TABLE);

        db.execSQL(CREATE_LANGUAGES_TABLE);

        // Message rows have no key, so repeated inserts of the same message_id are all kept.
        String CREATE_MESSAGE_TABLE = "CREATE TABLE message ( message_id varchar(255), message_title varchar(255),  message_content varchar(255), message_image varchar(255), created_on varchar(255) )";

        db.execSQL(CREATE_MESSAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldDBVersion, int newDBVersion) {

        // SQLiteOpenHelper calls this once with the stored and target versions, for example 3 and
        // 4. A device coming from version 2 skips this branch, and no table schema is changed.
        if (oldDBVersion == 3) {
            Toast.makeText(ctx, "Your database is upgrading", Toast.LENGTH_SHORT).show();
            // The where clause "1" is always true, so every language row is deleted.
            db.delete(TABLE_LANGUAGES, "1", null);
            // Runs after the delete, so the languages table is empty when Worker.getLanguages
            // starts.
            Worker.getLanguages(ctx);
        }
    }

    /**
     * Inserts the product, or updates it if its id is already stored.
     */
    public void insertProductIntoDB(Product obj) {
        // Reads every stored id on each call, so an insert costs a full table scan. For example,
        // with ids "a" and "b" stored, a product with id "b" is routed to updateProduct, while id
        // "c" is inserted as a new row.
        ArrayList<String> arrIDs = getAllIds();
        // An empty table skips the contains check; both insert branches write the same 18 columns
        // in a different order and never set productDbVersion.
        if (arrIDs.size() > 0) {
            if (arrIDs.contains(obj.getId())) {
                updateProduct(obj);
            } else {
                SQLiteDatabase db = getWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    values.put(COL_PRODUCT_ID, obj.getId());
                    values.put(COL_PRODUCT_NAME, obj.getName());
                    values.put(COL_PRODUCT_DETAIL, obj.getDetail());
                    values.put(COL_PRODUCT_DOSE, obj.getDose());
                    values.put(COL_PRODUCT_FEATURES, obj.getFeature());
                    values.put(COL_PRODUCT_DATE_ADDED, obj.getDate_added());
                    values.put(COL_PRODUCT_MODIFIED, obj.getDate_modified());
                    values.put(COL_PRODUCT_DISEASE, obj.getDisease());
                    values.put(COL_PRODUCT_IMAGE_URL, obj.getImage_url());
                    values.put(COL_PRODUCT_LANGUAGE, obj.getLanguageId());
                    values.put(COL_PRODUCT_CATEGORY, obj.getCategory());
                    values.put(COL_PRODUCT_CROP, obj.getCrop());
                    values.put(COL_PRODUCT_TECHNICAL, obj.getTechnical());
                    values.put(COL_PRODUCT_LISTING_URL, obj.getListingUrl());
                    values.put(COL_PRODUCT_INSECTS, obj.getPacking());
                    values.put(COL_PRODUCT_PEST, obj.getTypeDescription());
                    values.put(COL_PRODUCT_WEED, obj.getType());
                    values.put(COL_PRODUCT_INFO, obj.getProduct_information());
                    // SQLiteDatabase.insert reports a failed insert by returning -1 rather than
                    // throwing, and that return value is ignored here.
                    db.insert(TABLE_PRODUCTS, null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reached only when the products table has no rows, so the product is inserted without
            // any duplicate check.
            SQLiteDatabase db = getWritableDatabase();
            try {
                log("Database handler", "inserting products");
                ContentValues values = new ContentValues();
                values.put(COL_PRODUCT_ID, obj.getId());
                values.put(COL_PRODUCT_NAME, obj.getName());
                values.put(COL_PRODUCT_DETAIL, obj.getDetail());
                values.put(COL_PRODUCT_DOSE, obj.getDose());
                values.put(COL_PRODUCT_FEATURES, obj.getFeature());
                values.put(COL_PRODUCT_DATE_ADDED, obj.getDate_added());
                values.put(COL_PRODUCT_MODIFIED, obj.getDate_modified());
                values.put(COL_PRODUCT_DISEASE, obj.getDisease());
                values.put(COL_PRODUCT_IMAGE_URL, obj.getImage_url());
                values.put(COL_PRODUCT_LANGUAGE, obj.getLanguageId());
                values.put(COL_PRODUCT_CATEGORY, obj.getCategory());
                values.put(COL_PRODUCT_CROP, obj.getCrop());
                values.put(COL_PRODUCT_LISTING_URL, obj.getListingUrl());
                values.put(COL_PRODUCT_INSECTS, obj.getPacking());
                values.put(COL_PRODUCT_PEST, obj.getTypeDescription());
                values.put(COL_PRODUCT_WEED, obj.getType());
                values.put(COL_PRODUCT_TECHNICAL, obj.getTechnical());
                values.put(COL_PRODUCT_INFO, obj.getProduct_information());
                db.insert(TABLE_PRODUCTS, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts the language unless one with the same name is already stored.
     */
    public void insertLanguageIntoDB(Language obj) {
        // Matching is by name only: a language with a new id but a stored name is skipped, while a
        // new name is inserted even if its id is already stored.
        if (!checkLanguageExist(obj)) {
            SQLiteDatabase db = getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put(COL_LANGUAGE_ID, obj.getId());
                values.put(COL_LANGUAGE_NAME, obj.getName());

                log("test is", obj.toStringLanguage());

                db.insert(TABLE_LANGUAGES, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Logged at error level although skipping a known language is the normal path.
            Log.e("in else portions", "  it is");
        }
    }

    /**
     * checks if a language with the same name already exists
     */
    private boolean checkLanguageExist(Language languageObj) {
        boolean flag = false;
        // Loads the whole languages table and scans it in order, stopping at the first name that
        // equals the given one.
        ArrayList<Language> arrLanguage = getAllLanguages();
        for (int i = 0; i < arrLanguage.size(); i++) {
            if (arrLanguage.get(i).getName().equals(languageObj.getName())) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * get all product ids from local database
     */
    public ArrayList<String> getAllIds() {
        // Only column 0, productID, is copied into the result; the list follows SQLite's
        // unspecified row order because there is no ORDER BY.
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<String> arrId = new ArrayList<String>();
        String selectQuery = "SELECT productID,productName FROM products";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // moveToFirst returns false when there are no rows, so an empty table yields an empty
            // list.
            if (cursor.moveToFirst()) {
                do {
                    arrId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure part-way leaves the ids read so far in the list, and the method still
            // returns it.
            e.printStackTrace();
        }
        // Closing outside the try means the cursor is released after both a normal pass and a
        // caught exception.
        if (cursor != null)
            cursor.close();
        return arrId;
    }


    /**
     * get all languages from local database
     */
    public ArrayList<Language> getAllLanguages() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Language> arrLanguages = new ArrayList<Language>();
        // Rows map to Language objects with column 0 as id and column 1 as name, in the order of
        // this SELECT.
        String selectQuery = "SELECT languageID,languageName FROM languages";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Language c = new Language();
                    c.setId(cursor.getString(0));
                    c.setName(cursor.getString(1));
                    arrLanguages.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return arrLanguages;
    }

    /**
     * get all products from local database
     */
    public ArrayList<Product> getAllProducts1() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Product> arrProducts = new ArrayList<Product>();
        // Selects 16 columns with no language filter; product_information and productLanguage are
        // not read, so those Product fields stay at whatever Product sets by default.
        String selectQuery = "SELECT productID,productName,productDose,productDisease,productFeatures,productDetail,productDateAdded,productDateModified,productImageUrl,productTechnical,productCrop,productCategory,productListingUrl,productInsects,productPest,productWeed FROM products";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Product c = new Product();
                    // The indexes below follow the column order of the SELECT string, so adding or
                    // reordering a column there means shifting every index after it.
                    c.setId(cursor.getString(0));
                    c.setName(cursor.getString(1));
                    c.setDose(cursor.getString(2));
                    c.setDisease(cursor.getString(3));
                    c.setFeature(cursor.getString(4));
                    c.setDetail(cursor.getString(5));
                    c.setDate_added(cursor.getString(6));
                    c.setDate_modified(cursor.getString(7));
                    c.setImage_url(cursor.getString(8));
                    c.setTechnical(cursor.getString(9));
                    c.setCrop(cursor.getString(10));
                    c.setCategory(cursor.getString(11));
                    c.setListingUrl(cursor.getString(12));
                    c.setPacking(cursor.getString(13));
                    c.setTypeDescription(cursor.getString(14));
                    c.setType(cursor.getString(15));
                    arrProducts.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return arrProducts;
    }


    public ArrayList<String> getAllCategories(String languageCode) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<String> arrProducts = new ArrayList<String>();
        // DISTINCT returns each category once for the given language; products with no category
        // add a single null entry.
        String selectQuery = "SELECT DISTINCT productCategory FROM products WHERE productLanguage=?";
        Cursor cursor = null;
        try {
            // String.valueOf on a null String yields the text "null", so a null languageCode is
            // bound as that text rather than SQL NULL and matches only rows storing that text.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(languageCode)});
            if (cursor.moveToFirst()) {
                do {
                    String category = cursor.getString(0);
                    arrProducts.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return arrProducts;
    }


    public ArrayList<Product> getAllProductsNew(String languageCode) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Product> arrProducts = new ArrayList<Product>();
        // Same column list as getAllProducts1 plus product_information at index 16, filtered to
        // one language; productLanguage itself is not read back.
        String selectQuery = "SELECT productID,productName,productDose,productDisease,productFeatures,productDetail,productDateAdded,productDateModified,productImageUrl,productTechnical,productCrop,productCategory,productListingUrl,productInsects,productPest,productWeed,product_information FROM products WHERE productLanguage=?";
        log("Select query", selectQuery);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(languageCode)});
            if (cursor.moveToFirst()) {
                do {
                    Product c = new Product();
                    c.setId(cursor.getString(0));
                    c.setName(cursor.getString(1));
                    c.setDose(cursor.getString(2));
                    c.setDisease(cursor.getString(3));
                    c.setFeature(cursor.getString(4));
                    c.setDetail(cursor.getString(5));
                    c.setDate_added(cursor.getString(6));
                    c.setDate_modified(cursor.getString(7));
                    c.setImage_url(cursor.getString(8));
                    c.setTechnical(cursor.getString(9));
                    c.setCrop(cursor.getString(10));
                    c.setCategory(cursor.getString(11));
                    c.setListingUrl(cursor.getString(12));
                    c.setPacking(cursor.getString(13));
                    c.setTypeDescription(cursor.getString(14));
                    c.setType(cursor.getString(15));
                    c.setProduct_information(cursor.getString(16));
                    arrProducts.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return arrProducts;
    }

    /**
     * update the stored product with the same id
     */
    public void updateProduct(Product obj) {
        // No try/catch here, so an exception from opening or updating the database reaches the
        // caller, unlike in the insert methods.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_PRODUCT_ID, obj.getId());
        values.put(COL_PRODUCT_NAME, obj.getName());
        values.put(COL_PRODUCT_DETAIL, obj.getDetail());
        values.put(COL_PRODUCT_DOSE, obj.getDose());
        values.put(COL_PRODUCT_FEATURES, obj.getFeature());
        // productDateAdded is left out, so an update keeps the date recorded at first insert;
        // productDbVersion is also untouched.
        values.put(COL_PRODUCT_MODIFIED, obj.getDate_modified());
        values.put(COL_PRODUCT_DISEASE, obj.getDisease());
        values.put(COL_PRODUCT_IMAGE_URL, obj.getImage_url());
        values.put(COL_PRODUCT_LANGUAGE, obj.getLanguageId());
        values.put(COL_PRODUCT_CATEGORY, obj.getCategory());
        values.put(COL_PRODUCT_CROP, obj.getCrop());
        values.put(COL_PRODUCT_TECHNICAL, obj.getTechnical());
        values.put(COL_PRODUCT_LISTING_URL, obj.getListingUrl());
        values.put(COL_PRODUCT_INSECTS, obj.getPacking());
        values.put(COL_PRODUCT_PEST, obj.getTypeDescription());
        values.put(COL_PRODUCT_WEED, obj.getType());
        values.put(COL_PRODUCT_INFO, obj.getProduct_information());
        // Without a primary key, every row holding this productID is updated; if none does, update
        // changes nothing and its row count is ignored.
        String where = COL_PRODUCT_ID + "=?";
        db.update(TABLE_PRODUCTS, values, where, new String[]{String.valueOf(obj.getId())});
    }

    /**
     * this method empties the products table
     */
    public void emptyTable() {
        // Clears only the products table; languages and messages are kept.
        SQLiteDatabase db = getWritableDatabase();
        String where = "1";
        // The where clause "1" matches every row.
        db.delete(TABLE_PRODUCTS, where, null);
    }

    private void log(String item1, String item2) {
        // All entries share the "insecticides" tag with a "DB Handler:" prefix, so logcat can be
        // filtered on that tag.
        Log.d("insecticides", "DB Handler:" + item1 + ", " + item2);
    }

    public ArrayList<Product> getCategoryTypeProducts(String language, String categoryType) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Product> arrProducts = new ArrayList<Product>();
        // Filters on productCategory alone, so products of every language with that category are
        // returned; the language argument does not enter the query.
        String selectQuery = "SELECT productID,productName,productDose,productDisease,productFeatures,productDetail,productDateAdded,productDateModified,productImageUrl,productTechnical,productCrop,productCategory,productListingUrl,productInsects,productPest,productWeed,product_information FROM products WHERE productCategory=?";
        log("Select query", selectQuery);
        Cursor cursor = null;
        try {
            // categoryType is bound as a parameter, so quotes in it are matched literally rather
            // than parsed as SQL.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryType)});
            if (cursor.moveToFirst()) {
                do {
                    Product c = new Product();
                    c.setId(cursor.getString(0));
                    c.setName(cursor.getString(1));
                    c.setDose(cursor.getString(2));
                    c.setDisease(cursor.getString(3));
                    c.setFeature(cursor.getString(4));
                    c.setDetail(cursor.getString(5));
                    c.setDate_added(cursor.getString(6));
                    c.setDate_modified(cursor.getString(7));
                    c.setImage_url(cursor.getString(8));
                    c.setTechnical(cursor.getString(9));
                    c.setCrop(cursor.getString(10));
                    c.setCategory(cursor.getString(11));
                    c.setListingUrl(cursor.getString(12));
                    c.setPacking(cursor.getString(13));
                    c.setTypeDescription(cursor.getString(14));
                    c.setType(cursor.getString(15));
                    c.setProduct_information(cursor.getString(16));
                    arrProducts.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return arrProducts;
    }


    public void insertMessage(Message obj) {
        // Inserts without checking existing rows, so storing the same message twice leaves two
        // rows that getAllMessages returns separately.
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(MESSAGE_ID, obj.getMessage_id());
            values.put(MESSAGE_TITLE, obj.getMessage_title());
            values.put(MESSAGE_CONTENT, obj.getMessage_content());
            values.put(MESSAGE_IMAGE, obj.getMessage_image());
            values.put(MESSAGE_CREATED_ON, obj.getCreated_on());
            db.insert(TABLE_MESSAGE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Message> getAllMessages() {
        ArrayList<Message> messages = new ArrayList<Message>();
        SQLiteDatabase db = getWritableDatabase();
        // The indexes 0 to 4 used below follow this column order: id, title, content, image,
        // created_on.
        String selectQuery = "SELECT message_id,message_title, message_content,message_image,created_on FROM message";
        log("Select query", selectQuery);
        Cursor cursor = null;
        try {
            // No ORDER BY, so messages come back in SQLite's row order, which for a plain table is
            // usually insertion order but is not guaranteed.
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Message message = new Message();
                    message.setMessage_id(cursor.getString(0));
                    message.setMessage_title(cursor.getString(1));
                    message.setMessage_content(cursor.getString(2));
                    message.setMessage_image(cursor.getString(3));
                    message.setCreated_on(cursor.getString(4));
                    messages.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return messages;
    }

    public ArrayList<Product> getProductInfo(String language, String categoryType) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Product> arrProducts = new ArrayList<Product>();
        // Returns products whose product_information equals categoryType exactly; as in
        // getCategoryTypeProducts, the language argument is not used in the query.
        String selectQuery = "SELECT productID,productName,productDose,productDisease,productFeatures,productDetail,productDateAdded,productDateModified,productImageUrl,productTechnical,productCrop,productCategory,productListingUrl,productInsects,productPest,productWeed,product_information FROM products WHERE product_information=?";
        log("Select query", selectQuery);
        Cursor cursor = null;
        try {
            // A null categoryType is bound as the text "null" through String.valueOf, so it never
            // matches a SQL NULL product_information.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryType)});
            if (cursor.moveToFirst()) {
                do {
                    Product c = new Product();
                    c.setId(cursor.getString(0));
                    c.setName(cursor.getString(1));
                    c.setDose(cursor.getString(2));
                    c.setDisease(cursor.getString(3));
                    c.setFeature(cursor.getString(4));
                    c.setDetail(cursor.getString(5));
                    c.setDate_added(cursor.getString(6));
                    c.setDate_modified(cursor.getString(7));
                    c.setImage_url(cursor.getString(8));
                    c.setTechnical(cursor.getString(9));
                    c.setCrop(cursor.getString(10));
                    c.setCategory(cursor.getString(11));
                    c.setListingUrl(cursor.getString(12));
                    c.setPacking(cursor.getString(13));
                    c.setTypeDescription(cursor.getString(14));
                    c.setType(cursor.getString(15));
                    c.setProduct_information(cursor.getString(16));
                    arrProducts.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed here so the cursor is released whether or not the loop above threw.
        if (cursor != null)
            cursor.close();
        return arrProducts;
    }
}
