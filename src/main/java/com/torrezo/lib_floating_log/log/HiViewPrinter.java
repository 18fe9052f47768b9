/*
 * Shows log entries inside the app's own window. The constructor inflates the log panel, wires its
 * buttons, and hands the panel to a HiViewPrinterProvider, which attaches it over the activity's
 * content view. Each print call stores the entry in an in-memory cache, registers its tag prefix
 * as a selectable tag, and appends the entry to the list. The mode picker and tag picker both
 * rebuild the visible entries from the cache through filter, and the search box rebuilds them by
 * text match; all three replace the adapter's contents. A single instance is kept statically, and
 * initPrinter must create it before getInstance returns anything.
 */
package com.torrezo.lib_floating_log.log;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrezo.lib_floating_log.R;
import com.torrezo.lib_floating_log.activity.JsonTextActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 主要是将日志输出到界面上，进行可视化
 *
 */
public class HiViewPrinter implements HiLogPrinter {

  private static final String TAG = "HiViewPrinter";
  /**
   * Set only by initPrinter, so it is null until then and is replaced on each later call.
   */
  private static HiViewPrinter INSTANCE;
  private RecyclerView recyclerView;
  private LogAdapter logAdapter;
  private HiViewPrinterProvider provider;

  private List<Mode> modes;
  private ViewGroup inflateView;
  private FrameLayout flMode;
  private FrameLayout flTag;
  private FrameLayout cleanEt;
  private LinearLayout llMode;
  private LinearLayout llTag;
  private RecyclerView rvMode;
  private RecyclerView rvTag;
  private ModeAdapter modeAdapter;
  private TagAdapter tagAdapter;
  private Mode currentMode;
  /**
   * The same list object is handed to TagAdapter, so toggling a tag there changes the isSelected
   * flags that filter reads here.
   */
  private ArrayList<Tag> tagList = new ArrayList<>();
  /**
   * 缓存log集
   */
  private List<HiLogModel> cache;
  /**
   * Set true by goTop or goBottom and set false again once the user touches the list; while it is
   * true, each print scrolls to the newest entry.
   */
  private boolean canScroll;
  private int currentNewState;

  private Button goTop;
  private Button goBottom;
  private ImageView flCleanLog;
  private TextView tvCurrentMode;
  private TextView currentTag;
  private EditText etFilter;

  private HiViewPrinter(Activity activity) {
    FrameLayout contentView = activity.findViewById(android.R.id.content);
    // Inflated without a parent, so the panel has no layout params until the provider adds it
    // inside its own FrameLayout wrapper.
    inflateView = (ViewGroup) LayoutInflater.from(activity)
        .inflate(R.layout.layout_log, null);
    recyclerView = inflateView.findViewById(R.id.mRv);
    goTop = inflateView.findViewById(R.id.btn_go_top);
    goBottom = inflateView.findViewById(R.id.btn_go_bottom);
    flCleanLog = inflateView.findViewById(R.id.mIvClean);
    tvCurrentMode = inflateView.findViewById(R.id.mTvMode);
    flMode = inflateView.findViewById(R.id.mFlMoreMode);
    currentTag = inflateView.findViewById(R.id.mTvTag);
    flTag = inflateView.findViewById(R.id.mFlTag);
    etFilter = inflateView.findViewById(R.id.mEt);
    cleanEt = inflateView.findViewById(R.id.mFlClose);
    llMode = inflateView.findViewById(R.id.mLlMode);
    rvMode = inflateView.findViewById(R.id.mRvMode);
    rvTag = inflateView.findViewById(R.id.mRvTag);
    flTag = inflateView.findViewById(R.id.mFlTag);
    llTag = inflateView.findViewById(R.id.mLlTag);

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    logAdapter = new LogAdapter(LayoutInflater.from(activity));
    recyclerView.setAdapter(logAdapter);

    rvMode.setLayoutManager(new LinearLayoutManager(activity));
    modeAdapter = new ModeAdapter(LayoutInflater.from(activity));
    rvMode.setAdapter(modeAdapter);

    rvTag.setLayoutManager(new LinearLayoutManager(activity));
    tagAdapter = new TagAdapter(LayoutInflater.from(activity));
    rvTag.setAdapter(tagAdapter);

    // The level numbers follow the android.util.Log constants, from verbose 2 to assert 7. The
    // list order sets the order shown in the mode picker, and logType is what filter compares
    // against each entry's level.
    Mode mode5 = new Mode(2, "verbose");
    Mode mode4 = new Mode(3, "debug");
    Mode mode3 = new Mode(4, "info");
    Mode mode2 = new Mode(5, "warm");
    Mode mode1 = new Mode(6, "error");
    Mode mode0 = new Mode(7, "assert");
    modes = new ArrayList<>();
    modes.add(mode5);
    modes.add(mode4);
    modes.add(mode3);
    modes.add(mode2);
    modes.add(mode1);
    modes.add(mode0);
    modeAdapter.addItems(modes);

    // The activity's content FrameLayout is the root the provider attaches the floating button and
    // the log panel to.
    provider = new HiViewPrinterProvider(contentView, inflateView);

    flMode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean isShowing = llMode.getVisibility() == View.VISIBLE;
        // Fade animates the showing or hiding of the mode picker on the next layout pass.
        TransitionManager.beginDelayedTransition(inflateView, new Fade());
        if (isShowing) {
          llMode.setVisibility(View.GONE);
        } else {
          llMode.setVisibility(View.VISIBLE);
        }
      }
    });

    flTag.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean isShowing = llTag.getVisibility() == View.VISIBLE;
        TransitionManager.beginDelayedTransition(inflateView, new Fade());
        if (isShowing) {
          llTag.setVisibility(View.GONE);
        } else {
          llTag.setVisibility(View.VISIBLE);
        }
      }
    });

    flCleanLog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the cache alone would leave the list unchanged, because the adapter holds its
        // own list; passing the now-empty cache empties it too. Known tags and the chosen mode
        // stay as they are.
        if (cache != null) {
          cache.clear();
          logAdapter.addItems(cache);
        }
      }
    });

    etFilter.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty query restores the full cache, regardless of any mode or tag filter chosen
        // earlier.
        if (TextUtils.isEmpty(s)) {
          if (cache != null) {
            logAdapter.addItems(cache);
          }
        } else {
          List<HiLogModel> filterList = new ArrayList<>();
          if (cache != null) {
            for (HiLogModel logModel : cache) {
              // An entry is a hit only if its tag contains url and its text contains the query,
              // and each hit also brings along the next two cached entries. Example: with five
              // cached entries and a hit at index 3, indexes 3 and 4 are added and index 5 is
              // skipped as past the end.
              if (logModel.log.contains(s) && logModel.tag.contains("url")) {
                int index = cache.indexOf(logModel);
                filterList.add(cache.get(index));
                index++;
                if (index <= cache.size() - 1) {
                  filterList.add(cache.get(index));
                }
                index++;
                if (index <= cache.size() - 1) {
                  filterList.add(cache.get(index));
                }
              }
            }
          }
          logAdapter.addItems(filterList);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    cleanEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes only the panel; the floating button stays.
        provider.closeLogView();
      }
    });

    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Any touch on the list stops the auto-scroll set by the jump buttons, and returning false
        // lets the list handle the gesture normally.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
          canScroll = false;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {

        }
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {

      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });

    goTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Nothing happens when the list has zero or one entry.
        if (logAdapter.getItemCount() > 1) {
          canScroll = true;
          recyclerView.scrollToPosition(0);
        }
      }
    });

    goBottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (logAdapter.getItemCount() > 1) {
          canScroll = true;
          recyclerView.scrollToPosition(logAdapter.getItemCount() - 1);
        }
      }
    });
  }

  /**
   * Needs an activity whose content view is already set, and must be called before any getInstance
   * call.
   */
  public static void initPrinter(Activity activity) {
    INSTANCE = new HiViewPrinter(activity);
  }

  public static HiViewPrinter getInstance() {
    return INSTANCE;
  }

  /**
   * 获取对应的视图提供者
   *
   * @return HiViewPrinterProvider | 悬浮窗视图提供者
   */
  public HiViewPrinterProvider getProvider() {
    return provider;
  }

  /**
   * Must be called on the UI thread, since it updates the adapters directly. The part of the tag
   * before the first dash, trimmed, becomes the tag name: Net-Request gives Net, and a tag with no
   * dash is used whole. New tags start selected. The entry is appended to the visible list even
   * when a mode or tag filter is active.
   */
  @Override
  public void print(HiLogConfig config, int level, String tag, String printString) {
    if (cache == null) {
      cache = new ArrayList<>();
    }
    String tagName = tag.contains("-") ? tag.split("-")[0].trim() : tag;
    if (tagList.isEmpty()) {
      Tag tag1 = new Tag();
      tag1.isSelected = true;
      tag1.tagName = tagName;
      tagList.add(tag1);
    } else {
      if (!containsTag(tagList, tag)) {
        Tag tag1 = new Tag();
        tag1.isSelected = true;
        tag1.tagName = tagName;
        tagList.add(tag1);
      }
    }
    // The adapter keeps a reference to tagList, and this call refreshes every tag row.
    tagAdapter.notifyData(tagList);
    HiLogModel logModel = new HiLogModel(System.currentTimeMillis(), level, tag, printString);
    cache.add(logModel);
    logAdapter.addItem(logModel);
    if (canScroll) {
      recyclerView.scrollToPosition(logAdapter.getItemCount() - 1);
    }
  }

  /**
   * Returns true when the given raw tag contains any known tag name as a substring.
   */
  private boolean containsTag(ArrayList<Tag> tagList, String tag) {
    if (tagList == null || tagList.isEmpty()) {
      return false;
    }
    for (Tag tag1 : tagList) {
      if (tag.contains(tag1.tagName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns null for a null or empty list, and otherwise a new list of the selected tags, which
   * may be empty; filter treats both null and empty as no tag filter.
   */
  private ArrayList<Tag> getSelectTagList(ArrayList<Tag> tagList) {
    if (tagList == null || tagList.isEmpty()) {
      return null;
    }
    ArrayList<Tag> tags = new ArrayList<>();
    for (Tag tag : tagList) {
      if (tag.isSelected) {
        tags.add(tag);
      }
    }
    return tags;
  }

  private static class LogViewHolder extends RecyclerView.ViewHolder {

    TextView tagView;
    TextView messageView;

    public LogViewHolder(View itemView) {
      super(itemView);
      tagView = itemView.findViewById(R.id.tag);
      messageView = itemView.findViewById(R.id.message);
    }
  }

  private static class LogModeViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public LogModeViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.mTv);

    }
  }

  /**
   * Holds the radio button that shows a tag's selection and the tag's name; only the name text
   * gets a click listener.
   */
  private static class TagViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;
    TextView textView;

    public TagViewHolder(View itemView) {
      super(itemView);
      radioButton = itemView.findViewById(R.id.mRb);
      textView = itemView.findViewById(R.id.mTv);

    }
  }

  /**
   * Pairs a level number, which is matched against HiLogModel.level, with the label shown in the
   * picker.
   */
  private static class Mode {

    public Mode(int logType, String mode) {
      this.logType = logType;
      this.mode = mode;
    }

    public int logType;
    public String mode;
  }

  private static class Tag {

    boolean isSelected;
    String tagName;

  }

  /**
   * Static, so it keeps its own list of entries apart from the printer's cache; replacing or
   * clearing one does not touch the other.
   */
  private static class LogAdapter extends RecyclerView.Adapter<LogViewHolder> {

    private List<HiLogModel> logs = new ArrayList<>();
    private LayoutInflater inflater;

    public LogAdapter(LayoutInflater inflater) {
      this.inflater = inflater;
    }

    /**
     * Used for live prints and notifies only the one inserted row.
     */
    public void addItem(HiLogModel logModel) {
      logs.add(logModel);
      notifyItemInserted(logs.size() - 1);
    }

    /**
     * Replaces all shown entries with the given ones. The elements are copied into this adapter's
     * list, so later changes to the passed list do not show up.
     */
    public void addItems(List<HiLogModel> hiLogModels) {
      logs.clear();
      notifyDataSetChanged();
      logs.addAll(hiLogModels);
      if (hiLogModels.size() > 1) {
        notifyItemInserted(logs.size() - 1);
      } else {
        notifyDataSetChanged();
      }
    }

    public List<HiLogModel> getLogs() {
      return logs;
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View item = inflater.inflate(R.layout.item_hilog, parent, false);
      return new LogViewHolder(item);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
      final HiLogModel model = logs.get(position);
      // The header and the message share one colour, chosen from the entry's level.
      int color = getHighlightColor(model.level);
      holder.tagView.setTextColor(color);
      holder.messageView.setTextColor(color);
      // The header row shows the model's getFlattened text rather than the raw tag.
      holder.tagView.setText(model.getFlattened());
      holder.messageView.setText(model.log);
      // 长按复制到粘贴板并打开 JSON 查看页
      holder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          setClipboard(view.getContext(), holder.messageView.getText().toString());
          Intent intent = new Intent(view.getContext(), JsonTextActivity.class);
          intent.putExtra("JSON_VIEW_CONTENT", holder.messageView.getText().toString());
          view.getContext().startActivity(intent);
          return true;
        }
      });
    }

    public void setClipboard(Context context, String text) {
      android.content.ClipboardManager clipboard =
          (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
      clipboard.setPrimaryClip(clip);
    }

    @Override
    public int getItemCount() {
      return logs.size();
    }

    /**
     * Levels 2 to 6 each get their own colour; any other level, including 7 for assert, keeps the
     * starting value.
     */
    private int getHighlightColor(int level) {
      int highlight = 0xffffff00;
      switch (level) {
        case 2:
          highlight = 0xffbbbbbb;
          break;
        case 3:
          highlight = 0xffffffff;
          break;
        case 4:
          highlight = 0xff6a8759;
          break;
        case 5:
          highlight = 0xffbbb529;
          break;
        case 6:
          highlight = 0xffff6b68;
          break;
        default:
          break;
      }

      return highlight;
    }
  }

  /**
   * Inner rather than static, so a click can update tvCurrentMode and currentMode and call the
   * printer's filter.
   */
  private class ModeAdapter extends RecyclerView.Adapter<LogModeViewHolder> {

    private List<Mode> modes = new ArrayList<>();
    private LayoutInflater inflater;

    public ModeAdapter(LayoutInflater inflater) {
      this.inflater = inflater;
    }

    public void addItems(List<Mode> modes1) {
      modes.clear();
      modes.addAll(modes1);
      notifyDataSetChanged();
    }

    @Override
    public LogModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View item = inflater.inflate(R.layout.item_log_mode, parent, false);
      return new LogModeViewHolder(item);
    }

    @Override
    public void onBindViewHolder(LogModeViewHolder holder, int position) {
      final Mode mode = modes.get(position);
      holder.textView.setText(mode.mode);
      holder.textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Remembering the mode lets later tag clicks refilter at this level.
          tvCurrentMode.setText(mode.mode);
          currentMode = mode;
          filter(mode.logType, tagList);
        }
      });
    }

    @Override
    public int getItemCount() {
      return modes.size();
    }
  }

  /**
   * Inner so that tag clicks can reach currentMode, tagList and filter.
   */
  private class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {

    private List<Tag> tags = new ArrayList<>();
    private LayoutInflater inflater;

    public TagAdapter(LayoutInflater inflater) {
      this.inflater = inflater;
    }

    /**
     * Keeps the passed list itself, not a copy, so tags added later by print show up after the
     * next notify.
     */
    public void notifyData(ArrayList<Tag> tagList) {
      tags = tagList;
      notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View item = inflater.inflate(R.layout.item_log_tag, parent, false);
      return new TagViewHolder(item);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
      final Tag tag = tags.get(position);
      holder.radioButton.setChecked(tag.isSelected);
      holder.textView.setText(tag.tagName);
      holder.textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Flips the selection on the shared Tag object, which filter reads through tagList.
          tag.isSelected = !tag.isSelected;
          notifyItemChanged(tags.indexOf(tag));
          //判空
          if (currentMode == null) {
            //默认为verbose
            filter(2, tagList);
          } else {
            filter(currentMode.logType, tagList);
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      // tags is null only if notifyData was given null.
      if (tags == null) {
        return 0;
      }
      return tags.size();
    }
  }

  /**
   * Rebuilds the shown list from the cache. Level 2 means no level limit, so verbose shows every
   * level; any other value keeps only entries with exactly that level, so picking info hides
   * warnings and errors. With tags selected, results are gathered tag by tag in cache order, so
   * two selected tags list all of the first tag's entries before the second's. With no tag
   * selected, every entry that passes the level check is kept.
   */
  private void filter(int level, ArrayList<Tag> tagList) {
    List<HiLogModel> filterList = new ArrayList<>();
    ArrayList<Tag> selectTagList = getSelectTagList(tagList);

    if (level == 2) {
      if (cache != null) {
        if (selectTagList != null && !selectTagList.isEmpty()) {
          for (Tag tag : selectTagList) {
            for (HiLogModel hiLogModel : cache) {
              // Tags match by substring, the same test containsTag uses.
              if (hiLogModel.tag.contains(tag.tagName)) {
                filterList.add(hiLogModel);
              }
            }
          }
        } else {
          filterList.addAll(cache);
        }
      }
    } else {
      if (cache != null) {
        if (selectTagList != null && !selectTagList.isEmpty()) {
          for (Tag tag : selectTagList) {
            for (HiLogModel hiLogModel : cache) {
              if (hiLogModel.level == level) {
                if (hiLogModel.tag.contains(tag.tagName)) {
                  filterList.add(hiLogModel);
                }
              }
            }
          }
        } else {
          for (HiLogModel hiLogModel : cache) {
            if (hiLogModel.level == level) {
              filterList.add(hiLogModel);
            }
          }
        }
      }
    }
    logAdapter.addItems(filterList);
  }
}
