/*
 * Connects inflated layouts to their binding classes for the androidx data binding library,
 * through two static lookups and a tag check. A layout resource id is first turned into a small
 * local constant by INTERNAL_LAYOUT_ID_LOOKUP. Then getDataBinder switches on that constant and
 * builds the matching binding only if the root view's tag is the expected string. getLayoutId runs
 * the reverse direction, from tag string to resource id, and convertBrIdToString turns BR ids into
 * property names. collectDependencies adds the base adapters mapper so that bindings known there
 * can also be resolved.
 */
package com.misarel.collabtic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.databinding.DirectMessageFragmentViewImpl;
import com.misarel.collabtic.databinding.DownloadPromptViewImpl;
import com.misarel.collabtic.databinding.OcrCaptureControlLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrCaptureLayoutImpl;
import com.misarel.collabtic.databinding.OcrFlashOptionsLayoutImpl;
import com.misarel.collabtic.databinding.OcrOdoGridInputLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrOdoInputLayoutImpl;
import com.misarel.collabtic.databinding.OcrOdoReadingListLayoutImpl;
import com.misarel.collabtic.databinding.OcrProgressLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrScanItemLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrScanResultLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrScannerErrorLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrVinGridInputLayoutViewImpl;
import com.misarel.collabtic.databinding.OcrVinInputLayoutImpl;
import com.misarel.collabtic.databinding.WorkStreamFragmentViewImpl;
import com.misarel.collabtic.databinding.WorkStreamGridFragmentViewImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 on purpose. SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module", which is what the check in getDataBinder relies on.
   */
  private static final int LAYOUT_FRAGMENTDIRECTMESSAGE = 1;

  private static final int LAYOUT_FRAGMENTWORKSTREAM = 2;

  private static final int LAYOUT_FRAGMENTWORKSTREAMGRID = 3;

  private static final int LAYOUT_LAYOUTDOWNLOADPROMPT = 4;

  private static final int LAYOUT_OCRCAPTURE = 5;

  private static final int LAYOUT_OCRCAPTURECONTROLLAYOUT = 6;

  private static final int LAYOUT_OCRFLASHOPTIONS = 7;

  private static final int LAYOUT_OCRODOGRIDINPUTLAYOUT = 8;

  private static final int LAYOUT_OCRODOINPUTLAYOUT = 9;

  private static final int LAYOUT_OCRODOMULTIPLEREADINGS = 10;

  private static final int LAYOUT_OCRPROGRESSLAYOUT = 11;

  private static final int LAYOUT_OCRSCANITEMLAYOUT = 12;

  private static final int LAYOUT_OCRSCANRESULTLAYOUT = 13;

  private static final int LAYOUT_OCRSCANNERERRORLAYOUT = 14;

  private static final int LAYOUT_OCRVINGRIDINPUTLAYOUT = 15;

  private static final int LAYOUT_OCRVININPUTLAYOUT = 16;

  /**
   * Capacity 16 matches the sixteen layouts put in below. Each resource id has exactly one entry,
   * so no key is overwritten.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // The static block fills the table once, when the class loads. No code path changes it
    // afterwards, so lookups from any thread only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_message, LAYOUT_FRAGMENTDIRECTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workstream, LAYOUT_FRAGMENTWORKSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workstream_grid, LAYOUT_FRAGMENTWORKSTREAMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_prompt, LAYOUT_LAYOUTDOWNLOADPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_capture, LAYOUT_OCRCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_capture_control_layout, LAYOUT_OCRCAPTURECONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_flash_options, LAYOUT_OCRFLASHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_odo_grid_input_layout, LAYOUT_OCRODOGRIDINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_odo_input_layout, LAYOUT_OCRODOINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_odo_multiple_readings, LAYOUT_OCRODOMULTIPLEREADINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_progress_layout, LAYOUT_OCRPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_scan_item_layout, LAYOUT_OCRSCANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_scan_result_layout, LAYOUT_OCRSCANRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_scanner_error_layout, LAYOUT_OCRSCANNERERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_vin_grid_input_layout, LAYOUT_OCRVINGRIDINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_vin_input_layout, LAYOUT_OCRVININPUTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ocr_capture gives 5, and the switch below handles it. Any resource id
    // outside the table gives 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file the view came from. A view with no
      // tag cannot be checked, so it fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only its own "_0" tag string. A known layout id paired with any other
      // tag throws IllegalArgumentException naming the tag it received, rather than building a
      // binding for the wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDIRECTMESSAGE: {
          if ("layout/fragment_direct_message_0".equals(tag)) {
            // The binding is built from the component and the single root view.
            return new DirectMessageFragmentViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_direct_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSTREAM: {
          if ("layout/fragment_workstream_0".equals(tag)) {
            return new WorkStreamFragmentViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workstream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSTREAMGRID: {
          if ("layout/fragment_workstream_grid_0".equals(tag)) {
            return new WorkStreamGridFragmentViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workstream_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADPROMPT: {
          if ("layout/layout_download_prompt_0".equals(tag)) {
            return new DownloadPromptViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRCAPTURE: {
          if ("layout/ocr_capture_0".equals(tag)) {
            return new OcrCaptureLayoutImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRCAPTURECONTROLLAYOUT: {
          if ("layout/ocr_capture_control_layout_0".equals(tag)) {
            return new OcrCaptureControlLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_capture_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRFLASHOPTIONS: {
          if ("layout/ocr_flash_options_0".equals(tag)) {
            return new OcrFlashOptionsLayoutImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_flash_options is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRODOGRIDINPUTLAYOUT: {
          if ("layout/ocr_odo_grid_input_layout_0".equals(tag)) {
            return new OcrOdoGridInputLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_odo_grid_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRODOINPUTLAYOUT: {
          if ("layout/ocr_odo_input_layout_0".equals(tag)) {
            return new OcrOdoInputLayoutImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_odo_input_layout is invalid. Received: " + tag);
        }
        // The binding class here is named differently from the layout. Only the layout id and the
        // tag string decide which case is taken.
        case  LAYOUT_OCRODOMULTIPLEREADINGS: {
          if ("layout/ocr_odo_multiple_readings_0".equals(tag)) {
            return new OcrOdoReadingListLayoutImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_odo_multiple_readings is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRPROGRESSLAYOUT: {
          if ("layout/ocr_progress_layout_0".equals(tag)) {
            return new OcrProgressLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRSCANITEMLAYOUT: {
          if ("layout/ocr_scan_item_layout_0".equals(tag)) {
            return new OcrScanItemLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_scan_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRSCANRESULTLAYOUT: {
          if ("layout/ocr_scan_result_layout_0".equals(tag)) {
            return new OcrScanResultLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_scan_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRSCANNERERRORLAYOUT: {
          if ("layout/ocr_scanner_error_layout_0".equals(tag)) {
            return new OcrScannerErrorLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_scanner_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRVINGRIDINPUTLAYOUT: {
          if ("layout/ocr_vin_grid_input_layout_0".equals(tag)) {
            return new OcrVinGridInputLayoutViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_vin_grid_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRVININPUTLAYOUT: {
          if ("layout/ocr_vin_input_layout_0".equals(tag)) {
            return new OcrVinInputLayoutImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_vin_input_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws here, just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case in the multi-view form. A known id with a non-null tag therefore
      // still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/ocr_capture_0" gives R.layout.ocr_capture, while an unknown string
    // gives null. That null is checked before unboxing, which avoids a NullPointerException and
    // returns 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry. For example, 5 gives "message", and
    // 17 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's base adapters mapper is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this nested class on the first read of sKeys. The name table is therefore
   * built only the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 covers ids 0 through 16. Each key equals the BR constant that has the same name,
     * so adding a BR id needs a matching entry here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyClickListener");
      sKeys.put(2, "dismissClickListener");
      sKeys.put(3, "itemClickListener");
      sKeys.put(4, "makeAdapter");
      sKeys.put(5, "message");
      sKeys.put(6, "modelAdapter");
      sKeys.put(7, "ocrFlashInterface");
      sKeys.put(8, "ocrMainUserInterface");
      sKeys.put(9, "ocrScanResultDataModel");
      sKeys.put(10, "ocrViewModel");
      sKeys.put(11, "odoDecimal");
      sKeys.put(12, "odoInteger");
      sKeys.put(13, "odoReadingListUserInterface");
      sKeys.put(14, "odoUserInterface");
      sKeys.put(15, "serialNumberAdapter");
      sKeys.put(16, "vinUserInterface");
    }
  }

  /**
   * As with InnerBrLookup, this map is built the first time getLayoutId reads it, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against. A tag spelled
     * differently in one place would resolve here but throw there, or the other way round.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/fragment_direct_message_0", R.layout.fragment_direct_message);
      sKeys.put("layout/fragment_workstream_0", R.layout.fragment_workstream);
      sKeys.put("layout/fragment_workstream_grid_0", R.layout.fragment_workstream_grid);
      sKeys.put("layout/layout_download_prompt_0", R.layout.layout_download_prompt);
      sKeys.put("layout/ocr_capture_0", R.layout.ocr_capture);
      sKeys.put("layout/ocr_capture_control_layout_0", R.layout.ocr_capture_control_layout);
      sKeys.put("layout/ocr_flash_options_0", R.layout.ocr_flash_options);
      sKeys.put("layout/ocr_odo_grid_input_layout_0", R.layout.ocr_odo_grid_input_layout);
      sKeys.put("layout/ocr_odo_input_layout_0", R.layout.ocr_odo_input_layout);
      sKeys.put("layout/ocr_odo_multiple_readings_0", R.layout.ocr_odo_multiple_readings);
      sKeys.put("layout/ocr_progress_layout_0", R.layout.ocr_progress_layout);
      sKeys.put("layout/ocr_scan_item_layout_0", R.layout.ocr_scan_item_layout);
      sKeys.put("layout/ocr_scan_result_layout_0", R.layout.ocr_scan_result_layout);
      sKeys.put("layout/ocr_scanner_error_layout_0", R.layout.ocr_scanner_error_layout);
      sKeys.put("layout/ocr_vin_grid_input_layout_0", R.layout.ocr_vin_grid_input_layout);
      sKeys.put("layout/ocr_vin_input_layout_0", R.layout.ocr_vin_input_layout);
    }
  }
}
