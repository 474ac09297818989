package priritix.zero.fastingtracker.weightloss.page.challenge;

import a5.q_2;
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

import event.CloseEvent;

import ik.g_2;

import java.io.Serializable;
import java.util.ArrayList;

import listener.ActionClickListener;

import mapper.ChallengeItemMapper;

import model.ChallengeProgress;

import org.greenrobot.eventbus.ThreadMode;

import tk.l_2;

import uk.i_2;
import uk.j_2;

public final class ChallengeListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ChallengeListAdapter adapter;
    public final ik.e_2 recyclerView$delegate;
    public final ik.e_2 parentLayout$delegate;
    public final ik.e_2 dividerView$delegate;
    public final ik.e_2 closeButton$delegate;
    public final ik.e_2 challengeExtra$delegate;

    public ChallengeListActivity() {
        super();
        // Opens the running challenge, or the start page for any other one
        final class ItemClickCallback extends j_2 implements l_2 {
            public ItemClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                ChallengeItem event = (ChallengeItem) value;
                i_2.e(event, y_2.p("", ""));
                ChallengeRepository.Companion repo = ChallengeRepository.Companion;
                ChallengeListActivity activity = ChallengeListActivity.this;
                ChallengeProgress data = repo.getInstance(activity).getCurrentProgress();
                int currentId = data.challengeId;
                int targetId = event.challenge.id;
                if (currentId == targetId) {
                    int processValue = ChallengeProcessActivity.DEFAULT_VALUE;
                    ChallengeProcessActivity.Companion.start(activity, data, true);
                } else {
                    int startValue = ChallengeStartActivity.DEFAULT_VALUE;
                    ChallengeStartActivity.Companion.start(activity, targetId, (ChallengeStartActivity.Source) activity.challengeExtra$delegate.a());
                }
                return g_2.a;
            }
        }
        ChallengeListAdapter adapter = new ChallengeListAdapter(new ItemClickCallback());
        this.adapter = adapter;
        final class RecyclerViewProvider extends j_2 implements tk.a_2 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (RecyclerView) ChallengeListActivity.this.findViewById(R.id.challenge_rv);
            }
        }
        this.recyclerView$delegate = q_2.F(new RecyclerViewProvider());
        final class ParentLayoutProvider extends j_2 implements tk.a_2 {
            public ParentLayoutProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ConstraintLayout) ChallengeListActivity.this.findViewById(R.id.parent_cl);
            }
        }
        this.parentLayout$delegate = q_2.F(new ParentLayoutProvider());
        final class DividerViewProvider extends j_2 implements tk.a_2 {
            public DividerViewProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return ChallengeListActivity.this.findViewById(R.id.view_divide);
            }
        }
        this.dividerView$delegate = q_2.F(new DividerViewProvider());
        final class CloseButtonProvider extends j_2 implements tk.a_2 {
            public CloseButtonProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                return (ImageView) ChallengeListActivity.this.findViewById(R.id.iv_close);
            }
        }
        this.closeButton$delegate = q_2.F(new CloseButtonProvider());
        final class ChallengeExtraProvider extends j_2 implements tk.a_2 {
            public ChallengeExtraProvider() {
                super(0);
            }

            @Override
            public final Object a() {
                Serializable serializableExtra = ChallengeListActivity.this.getIntent().getSerializableExtra(y_2.p("", ""));
                i_2.c(serializableExtra, y_2.p("", ""));
                return (ChallengeStartActivity.Source) serializableExtra;
            }
        }
        this.challengeExtra$delegate = q_2.F(new ChallengeExtraProvider());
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
        ((ConstraintLayout) parentLayout$delegate.a()).post(new ActionRunnable(this, 2));
        ((RecyclerView) recyclerView$delegate.a()).addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrollY;

            // Shows the divider once the list is scrolled away from the top
            @Override
            public final void onScrolled(RecyclerView recyclerView, int x, int y) {
                i_2.e(recyclerView, y_2.p("", ""));
                super.onScrolled(recyclerView, x, y);
                this.scrollY += y;
                ((View) dividerView$delegate.a()).setVisibility(this.scrollY > 0 ? 0 : 8);
            }
        });
        ((ImageView) closeButton$delegate.a()).setOnClickListener(new ActionClickListener(this, 24));
    }

    @ml.i_2(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(CloseEvent event) {
        i_2.e(event, y_2.p("", ""));
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChallengeRepository.Companion repo = ChallengeRepository.Companion;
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
        data.clear();
        data.addAll(viewItems);
        adapter.notifyDataSetChanged();
    }

    public static final class ChallengeNavigator {
        public static void start(Context context, ChallengeStartActivity.Source challenge) {
            y_2.p("", "");
            i_2.e(challenge, y_2.p("", ""));
            Intent intent = new Intent(context, ChallengeListActivity.class);
            intent.putExtra(y_2.p("", ""), challenge);
            context.startActivity(intent);
        }
    }
}
