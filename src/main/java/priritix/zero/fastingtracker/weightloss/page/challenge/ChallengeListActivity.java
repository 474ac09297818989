/*
 * Shows the list of challenges and sends a tap to the right follow-up screen. The constructor
 * creates the adapter with a click callback and sets up lazy lookups for views and the launch
 * extra. onResume rebuilds the rows from ChallengeRepository each time the screen comes back,
 * marking them against the current challenge id. A tap opens the progress screen for the running
 * challenge, or the start screen for any other one. A CloseEvent from EventBus finishes the
 * screen. ChallengeNavigator.start is the entry point that supplies the required Source extra.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import kotlin.LazyKt;
import a5.y_2;

import action.ActionRunnable;

import adapter.ChallengeItem;
import adapter.ChallengeListAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import bean.Challenge;

import priritix.zero.fastingtracker.weightloss.R;

import data.ChallengeRepository;

import events.CloseEvent;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;

import listener.ActionClickListener;

import mapper.ChallengeItemMapper;

import model.ChallengeProgress;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengeListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The adapter object stays the same for the whole life of the activity. Only the contents of
     * its items list are replaced in onResume.
     */
    public final ChallengeListAdapter adapter;
    public final kotlin.Lazy recyclerView$delegate;
    public final kotlin.Lazy parentLayout$delegate;
    public final kotlin.Lazy dividerView$delegate;
    public final kotlin.Lazy closeButton$delegate;
    /**
     * This delegate reads the launch intent once, on first use, and caches the Source it finds
     * there.
     */
    public final kotlin.Lazy challengeExtra$delegate;

    public ChallengeListActivity() {
        super();
        // Opens the running challenge, or the start page for any other one
        final class ItemClickCallback extends Lambda implements Function1 {
            public ItemClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                ChallengeItem event = (ChallengeItem) value;
                Intrinsics.checkNotNullParameter(event, y_2.p("", ""));
                ChallengeRepository.Companion repo = ChallengeRepository.Companion;
                ChallengeListActivity activity = ChallengeListActivity.this;
                // Progress is read when the tap happens, so a challenge started since the list was
                // built is taken into account.
                ChallengeProgress data = repo.getInstance(activity).getCurrentProgress();
                int currentId = data.challengeId;
                int targetId = event.challenge.id;
                // For example, with current progress on challenge 3, tapping item 3 opens the
                // progress screen with that progress, while tapping item 5 opens the start screen
                // for id 5.
                if (currentId == targetId) {
                    int processValue = ChallengeProcessActivity.DEFAULT_VALUE;
                    ChallengeProcessActivity.Companion.start(activity, data, true);
                } else {
                    int startValue = ChallengeStartActivity.DEFAULT_VALUE;
                    // The Source this list was opened with is passed through unchanged to the
                    // start screen.
                    ChallengeStartActivity.Companion.start(activity, targetId, (ChallengeStartActivity.Source) activity.challengeExtra$delegate.getValue());
                }
                return Unit.INSTANCE;
            }
        }
        ChallengeListAdapter adapter = new ChallengeListAdapter(new ItemClickCallback());
        this.adapter = adapter;
        final class RecyclerViewProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) ChallengeListActivity.this.findViewById(R.id.challenge_rv);
            }
        }
        // Kotlin lazy calls findViewById once, on first getValue, and caches the result. Reading
        // it before the layout is set would cache a null.
        this.recyclerView$delegate = LazyKt.lazy(new RecyclerViewProvider());
        final class ParentLayoutProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public ParentLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ConstraintLayout) ChallengeListActivity.this.findViewById(R.id.parent_cl);
            }
        }
        this.parentLayout$delegate = LazyKt.lazy(new ParentLayoutProvider());
        final class DividerViewProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public DividerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ChallengeListActivity.this.findViewById(R.id.view_divide);
            }
        }
        this.dividerView$delegate = LazyKt.lazy(new DividerViewProvider());
        final class CloseButtonProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public CloseButtonProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ImageView) ChallengeListActivity.this.findViewById(R.id.iv_close);
            }
        }
        this.closeButton$delegate = LazyKt.lazy(new CloseButtonProvider());
        final class ChallengeExtraProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public ChallengeExtraProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The key must match the one ChallengeNavigator.start writes. Without that extra,
                // the check below throws on first use.
                Serializable serializableExtra = ChallengeListActivity.this.getIntent().getSerializableExtra(y_2.p("", ""));
                Intrinsics.checkNotNull(serializableExtra, y_2.p("", ""));
                return (ChallengeStartActivity.Source) serializableExtra;
            }
        }
        this.challengeExtra$delegate = LazyKt.lazy(new ChallengeExtraProvider());
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_challenge_list;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void setupListeners() {
        ((ConstraintLayout) parentLayout$delegate.getValue()).post(new ActionRunnable(this, 2));
        ((RecyclerView) recyclerView$delegate.getValue()).addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The offset adds up every vertical scroll delta since the listener was attached.
            // Nothing in this class resets it.
            public int scrollY;

            // Shows the divider once the list is scrolled away from the top
            @Override
            public final void onScrolled(RecyclerView recyclerView, int x, int y) {
                Intrinsics.checkNotNullParameter(recyclerView, y_2.p("", ""));
                super.onScrolled(recyclerView, x, y);
                // For example, scrolling down 120 and then up 120 brings the total back to 0,
                // which sets the divider to GONE (8). Any positive total makes it VISIBLE (0).
                this.scrollY += y;
                ((View) dividerView$delegate.getValue()).setVisibility(this.scrollY > 0 ? 0 : 8);
            }
        });
        ((ImageView) closeButton$delegate.getValue()).setOnClickListener(new ActionClickListener(this, 24));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(CloseEvent event) {
        Intrinsics.checkNotNullParameter(event, y_2.p("", ""));
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChallengeRepository.Companion repo = ChallengeRepository.Companion;
        // The current id is read once, so every row is compared against the same value.
        int currentId = repo.getInstance(this).getCurrentProgress().challengeId;

        ArrayList<Challenge> items = repo.getInstance(this).getChallengeList(this);
        ArrayList viewItems = new ArrayList();
        for (Challenge item : items) {
            viewItems.add(ChallengeItemMapper.toItem(this, item, currentId));
        }

        ChallengeListAdapter adapter = this.adapter;
        adapter.getClass();
        y_2.p("", "");
        ArrayList data = adapter.items;
        // Clearing and refilling keeps the adapter's own list object. An empty repository list
        // leaves an empty screen. notifyDataSetChanged then redraws every row.
        data.clear();
        data.addAll(viewItems);
        adapter.notifyDataSetChanged();
    }

    public static final class ChallengeNavigator {
        /**
         * Starts the list screen with the given Source stored as a Serializable extra, which the
         * lazy challengeExtra delegate reads back.
         */
        public static void start(Context context, ChallengeStartActivity.Source challenge) {
            y_2.p("", "");
            // A null Source is rejected here, before any intent is built.
            Intrinsics.checkNotNullParameter(challenge, y_2.p("", ""));
            Intent intent = new Intent(context, ChallengeListActivity.class);
            intent.putExtra(y_2.p("", ""), challenge);
            context.startActivity(intent);
        }
    }
}
