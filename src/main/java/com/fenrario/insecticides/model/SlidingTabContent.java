/*
 * Builds one tab page of product information entirely in code and picks the content by the tab
 * position stored in its arguments. The Product comes from the hosting activity's intent extra
 * "prodSent". Its text fields pass through Worker.getHTMLFromText and Html.fromHtml into one
 * TextView, which is wrapped in a ScrollView inside a card-styled FrameLayout. Positions 0 to 3
 * show, in turn, the overview, the features, the dosage with packing and a disclaimer, and the
 * type description. Any other position returns an empty card.
 */
package com.fenrario.insecticides.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrario.insecticides.R;
import com.fenrario.insecticides.objects.Product;
import com.fenrario.insecticides.util.Worker;

public class SlidingTabContent extends Fragment {
    private static final String ARG_POSITION = "position";

    private int position;

    /**
     * The position travels in the argument bundle, so onCreate finds it even after the fragment is
     * recreated.
     */
    public static SlidingTabContent newInstance(int position) {
        SlidingTabContent f = new SlidingTabContent();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // One params object, MATCH_PARENT in both directions, is set on the frame and later reused
        // for the TextView after its margins are zeroed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(params);
        fl.setBackgroundResource(R.drawable.background_card);
        fl.setPadding(10,10,10,10);

        // This is 8 dp converted to pixels for the current density; at density 2.0 it comes to 16.
        final int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
                        .getDisplayMetrics());
        // Cases 0 to 3 each dereference prodObj, so the activity's intent must carry "prodSent"
        // for those tabs.
        Product prodObj=null;
        if (getActivity().getIntent().hasExtra("prodSent")) {
            prodObj = (Product) getActivity().getIntent().getSerializableExtra("prodSent");
        }

        TextView v = new TextView(getActivity());
        // TextView.setTextSize(float) reads the value in scaled pixels, so this is 17 sp.
        final float scale = 17;
        v.setTextSize(scale);
        params.setMargins(0,0,0,0);
        v.setLayoutParams(params);
        v.setPadding(10,10,10,10);
        v.setGravity(Gravity.TOP);

        ScrollView sv= new ScrollView(getActivity());
        LinearLayout ll= new LinearLayout(getActivity());
        LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        ll.setLayoutParams(param);
        ll.setPadding(0,0,0,25);

        switch (position) {
            case 0:
            {

                // Each heading is wrapped in h4 and each section ends with two line breaks.
                // Sections whose value Worker.checkEditTextNull flags are left out. For example, a
                // product with only a name and a crop yields "<h4>Product Name</h4>", then the
                // name, then "<br><br>", followed by the crop heading, the converted crop text and
                // two more breaks.
                String boldStyle = "<h4>%s</h4>";
                String productData="";
                String productName="Product Name";
                String technicalName="Technical Name:";
                String productdetail="Product Detail:";
                String categoryType ="Category Type:";
                String crop ="Crop:";

                String doubleLine="<br><br>";
                // The name is inserted as it is, while the later fields go through
                // Worker.getHTMLFromText. This first assignment replaces the empty starting
                // string; the later sections append.
                if(!Worker.checkEditTextNull(prodObj.getName()))
                productData =String.format(boldStyle,productName)+prodObj.getName()+doubleLine;
                if(!Worker.checkEditTextNull(prodObj.getTechnical()))
                productData +=String.format(" "+boldStyle,technicalName)+Worker.getHTMLFromText(prodObj.getTechnical())+doubleLine;
                if(!Worker.checkEditTextNull(prodObj.getDetail()))
                productData +=String.format(boldStyle,productdetail)+Worker.getHTMLFromText(prodObj.getDetail())+doubleLine;
                if(!Worker.checkEditTextNull(prodObj.getCategory()))
                productData +=String.format(boldStyle,categoryType)+Worker.getHTMLFromText(prodObj.getCategory())+doubleLine;
                if(!Worker.checkEditTextNull(prodObj.getCrop()))
                productData +=String.format(boldStyle,crop)+Worker.getHTMLFromText(prodObj.getCrop())+doubleLine;

                v.setText(Html.fromHtml(productData));
                ll.addView(v);
                sv.addView(ll);
                fl.addView(sv);
                break;
            }

            case 1:
                String featuresProd = null;

                // An empty feature gives the TextView a single space instead of converted HTML.
                if(Worker.checkEditTextNull(prodObj.getFeature()))
                {
                    v.setText(" ");
                }
                else {
                    featuresProd=Worker.getHTMLFromText(prodObj.getFeature());
                    v.setText(Html.fromHtml(featuresProd));
                }

                ll.addView(v);
                sv.addView(ll);
                fl.addView(sv);
                break;
            case 2:
                // The dosage is appended without the empty check the other fields get. Packing
                // follows only when present, and the disclaimer always closes the text.
                String dosageData="<h4>Dosage</h4>";
                dosageData+=Worker.getHTMLFromText(prodObj.getDose())+"<br/><br/>";

                if(!Worker.checkEditTextNull(prodObj.getPacking()))
                dosageData=dosageData+" <h4>Packing Available :</h4>"+Worker.getHTMLFromText(prodObj.getPacking())+"<br/><br/><br/>";

                dosageData+="<i><strong>Disclaimer:</strong> The above recommendations is based on farmer practice and the trials conducted in the various agriculture universities.</i>";
                v.setText(Html.fromHtml(dosageData));

                // Here the TextView goes straight into the ScrollView, skipping the LinearLayout
                // and the 25-pixel bottom padding used by the other cases.
                sv.addView(v);
                fl.addView(sv);
                break;
            case 3:
                // With no type description nothing is added, so the returned frame is only the
                // padded card background.
                if(!Worker.checkEditTextNull(prodObj.getTypeDescription())) {
                    String prodTypedata = Worker.getHTMLFromText(prodObj.getTypeDescription());
                    v.setText(Html.fromHtml(prodTypedata));
                    ll.addView(v);
                    sv.addView(ll);
                    fl.addView(sv);
                }
                break;
            default:
                break;
        }

        return fl;


    }
}
