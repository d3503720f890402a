/*
 * Shows score tasks in a RecyclerView, one row per task with its description, rewards and a
 * ProgressButton action. The list comes from the constructor and changes through resetValue,
 * addItem, remove and moveToLast. Each change sends the matching RecyclerView notification, and
 * every task that is added or reset in logs a show event through ScoreTaskEvent. Taps on a row's
 * button go to the task's own onclick along with the dialog and this adapter, so tasks can reorder
 * or remove themselves.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskEvent;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.PlayGameDurationTask;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.welsato.android.h.parent.R;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AnimationUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScoreTaskDialogAdapter extends RecyclerView.Adapter<ScoreTaskDialogAdapter.ScoreTaskHolder> {

    /**
     * Every change goes through synchronized methods, so changes from several threads are
     * serialized against each other.
     */
    private ArrayList<ScoreTask> mValues = new ArrayList<>();

    public final ScoreTaskDialogFragment mDialog;
    public final BdpAppContext mContext;

    public ScoreTaskDialogAdapter(BdpAppContext context, ScoreTaskDialogFragment dialog,
                                  List<ScoreTask> scoreTasks) {
        mContext = context;
        mDialog = dialog;
        // Unlike resetValue and the positional addItem, the initial list is not filtered by
        // checkTaskValid.
        mValues.addAll(scoreTasks);
        for (ScoreTask scoreTask : scoreTasks) {
            ScoreTaskEvent.INSTANCE.mpTaskTabTaskShow(context, scoreTask.getTaskCode(), scoreTask.getGroupCode(), scoreTask.getStatus());
        }
    }

    /**
     * Valid tasks replace the whole list, and a null or empty input empties it. Either way one
     * full data-set change is sent.
     */
    synchronized public void resetValue(List<ScoreTask> scoreTasks) {
        if (scoreTasks == null || scoreTasks.isEmpty()) {
            mValues.clear();
            notifyDataSetChanged();
        } else {
            mValues.clear();
            for (ScoreTask scoreTask : scoreTasks) {
                if (scoreTask.checkTaskValid()) {
                    mValues.add(scoreTask);
                    ScoreTaskEvent.INSTANCE.mpTaskTabTaskShow(mContext, scoreTask.getTaskCode(),
                        scoreTask.getGroupCode(), scoreTask.getStatus());
                }
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public ScoreTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.microapp_m_dialog_score_item, parent, false);
        ScoreTaskHolder scoreTaskHolder = new ScoreTaskHolder(view);
        return scoreTaskHolder;
    }

    @Override
    public void onBindViewHolder(final ScoreTaskHolder holder, int position) {
        ScoreTask taskEntity = mValues.get(position);
        if (taskEntity == null) return;

        holder.mTaskDesc.setText(taskEntity.getTaskDesc());
        StringBuilder rewardText = new StringBuilder();
        // Each reward adds "desc+amount" with no separator, so two rewards could give
        // "Coins+10Gems+2".
        for (TaskRewardEntity entity : taskEntity.getRewardsInfo().getRewardEntities()) {
            rewardText.append(entity.getRewardDesc());
            rewardText.append("+");
            rewardText.append(entity.getAmount());
        }
        holder.mScoreDesc.setText(rewardText.toString());

        holder.mTaskState.setButtonRadius(AnimationUtils2.dip2Px(mContext.getApplicationContext(), 20f));
        // score type 13: play-duration task, which shows a count-down button while unfinished
        if (taskEntity.getScoreType() == 13 && taskEntity.getStatus().equals("unfinished")) {
            ((PlayGameDurationTask) taskEntity).initCountDownButton(mContext, holder.mTaskState, mDialog,
                    this);
        } else {
            holder.mTaskState.setTextColor(Color.WHITE);
            holder.mTaskState.setBackgroundColor(taskEntity.getMBackgroundColor());
            holder.mTaskState.setCurrentText(taskEntity.getCurActionDesc());
        }

        // The last-click time lives in a one-element array so the listener can update it. It is
        // new for each bind, so rebinding resets it.
        final long[] lastTime = {0};
        final ScoreTaskDialogAdapter adapter = this;

        holder.mTaskState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks closer than 500 ms to the previous one are dropped and also restart the
                // window, so steady rapid tapping stays blocked.
                if (System.currentTimeMillis() - lastTime[0] < 500) {
                    lastTime[0] = System.currentTimeMillis();
                    AppBrandLogger.i("score_v2_ScoreTaskDialogAdapter", "click too often");
                    return;
                }
                lastTime[0] = System.currentTimeMillis();
                taskEntity.onclick(mContext, mDialog, adapter);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The score type doubles as the view type, so rows of different types are not recycled
        // into each other.
        return mValues.get(position).getScoreType();
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }


    static class ScoreTaskHolder extends RecyclerView.ViewHolder {
        public TextView mTaskDesc;
        public TextView mScoreDesc;
        public ProgressButton mTaskState;

        ScoreTaskHolder(View view) {
            super(view);
            mTaskDesc = (TextView) view.findViewById(R.id.microapp_m_score_task_desc);
            mScoreDesc = (TextView) view.findViewById(R.id.microapp_m_score_score_desc);
            mTaskState = (ProgressButton) view.findViewById(R.id.microapp_m_score_state);
        }
    }


    //add
    synchronized public void addItem(ScoreTask scoreTask) {
        // No checkTaskValid filter here; the task is always appended and one inserted row is
        // reported at the end.
        mValues.add(scoreTask);
        ScoreTaskEvent.INSTANCE.mpTaskTabTaskShow(mContext, scoreTask.getTaskCode(), scoreTask.getGroupCode(), scoreTask.getStatus());
        notifyItemRangeInserted(mValues.size() - 1, 1);
    }

    synchronized public void addItem(ScoreTask scoreTask, int position) {
        if (scoreTask == null || !scoreTask.checkTaskValid()) return;
        // A position outside 0..size-1 appends to the end, so inserting at index size also takes
        // the append branch.
        if (position >= 0 && position <= mValues.size() - 1) {
            mValues.add(position, scoreTask);
            notifyItemInserted(position);
        } else {
            mValues.add(scoreTask);
            notifyItemInserted(mValues.size() - 1);
        }
        ScoreTaskEvent.INSTANCE.mpTaskTabTaskShow(mContext, scoreTask.getTaskCode(), scoreTask.getGroupCode(), scoreTask.getStatus());
    }

    /**
     * @return the removed task's position, the item count if the task was not found, or -1 if the list is empty
     */
    synchronized public int remove(ScoreTask scoreTask) {
        int position = -1;
        if (mValues != null && mValues.size() >= 1) {
            // Compares by reference (==), so an equal but different object is not removed.
            // getPosition and moveToLast use indexOf, which compares with equals.
            Iterator<ScoreTask> it = mValues.iterator();
            position = 0;

            while (it.hasNext()) {
                ScoreTask next = it.next();
                if (next == scoreTask) {
                    it.remove();
                    notifyItemRemoved(position);
                    break;
                } else {
                    ++position;
                }
            }
        }
        return position;
    }

    synchronized public int getPosition(ScoreTask scoreTask) {
        return mValues.indexOf(scoreTask);

    }

    //move
    synchronized public void moveToLast(ScoreTask scoreTask) {
        // The item is removed and then appended, and two separate notifications report the removal
        // at its old index and the insertion at the end.
        int index = mValues.indexOf(scoreTask);
        if (index > -1) {
            mValues.remove(scoreTask);
            notifyItemRemoved(index);

            mValues.add(scoreTask);
            notifyItemInserted(mValues.size() - 1);
        }
    }

}
