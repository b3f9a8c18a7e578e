package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.ReplyPostActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.squareup.picasso.Picasso;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import java.util.List;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks,
        OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {
    Context context;
    String sectionThreadUserId;
    private View view;
    boolean isThreadDetailImageZoom = false;
    String replyPostIdReceived = "";
    boolean isEditIconIcClicked = false;
    String sharedFix_Type = "";
    int i = 0;
    boolean bReadOnly = false;
    boolean bCheckHideShowMenu = false;

    // Section that binds the thread header (thread or reply) and its details.
    private class MovieSection extends StatelessSection {

        com.misarel.collabtic.model.response.Thread.Thread thread;
        List<ItemList> itemAudioDesc;

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A "Reminder" tag hides the whole header body and shows only the empty spacer, so
            // nothing below this branch is bound for reminders.
            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                headerHolder.llHeaderMain2.setVisibility(View.GONE);
                headerHolder.viewEmpty.setVisibility(View.VISIBLE);
            } else {
                headerHolder.llHeaderMain2.setVisibility(View.VISIBLE);
                headerHolder.viewEmpty.setVisibility(View.GONE);

                // Only a "thread" header gets the top spacer. Every other tag also drops the two
                // fix divider lines here, though the shared-fix check near the end can show them
                // again.
                if (thread.getTag().equalsIgnoreCase("thread")) {
                    headerHolder.viewEmptyTop.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.viewEmptyTop.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                }


                // The current user id falls back to "" when it is not stored, so the ownership
                // checks below never match in that case.
                String currentUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                headerHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In read-only mode, tapping the avatar does not open the profile.
                        if (bReadOnly)
                            return;
                        // getActivity() is null once the fragment is detached, and the cast below
                        // would then fail.
                        if (getActivity() == null) {
                            return;
                        }
                        // This flag is set before switching fragments, so the fragment can tell on
                        // return that it left for a profile zoom.
                        isThreadDetailImageZoom = true;
                        ((MainActivity) getActivity()).isProfileCancelbutton = true;
                        ((MainActivity) getActivity()).switchFragment(com.misarel.collabtic.view.fragment.ProfileFragment.newInstanceProfileId(thread.getUserId()), true, true);
                    }
                });


                headerHolder.llDesc.setVisibility(View.VISIBLE);
                // The problem text view is hidden for empty content, but its text is set later by
                // updateHtmlTextContent, which leaves old text in place when the content is empty.
                if (DeviceUtil.isEmptyString(thread.getContent())) {
                    headerHolder.textViewProblem.setVisibility(View.GONE);
                } else {
                    headerHolder.textViewProblem.setVisibility(View.VISIBLE);
                }


                // The share layout is chosen by the fragment-level sharedFix_Type. The shared-fix
                // container further down is chosen by the thread's own newthreadtypeselect
                // instead.
                if (sharedFix_Type != null && sharedFix_Type.equalsIgnoreCase("share")) {
                    headerHolder.content.setVisibility(View.GONE);
                    updateHtmlTextContent(headerHolder.textViewProblem, thread.getContent());
                    updateHtmlTextContent(headerHolder.textView_Problem_fix, thread.getThreadDescFix());
                    // This provisional text is overwritten by the "Part  #" text below whenever a
                    // part number exists. Otherwise its row is hidden.
                    String PartPartsUsed = "Part" + thread.getPartUserPart() + " - " + thread.getPartUserDesc();
                    headerHolder.textView_Parts_Used.setText(PartPartsUsed);
                    String PartSpecialToolsUsed = "Part" + thread.getSpecialToolsPart() + "-" + thread.getSpecialToolsDesc();
                    headerHolder.textView_SpecialToolsUsed.setText(PartSpecialToolsUsed);

                    if (!DeviceUtil.isEmptyString(thread.getCauseOfProblem())) {
                        // The cause text is wrapped in a zero-margin body before parsing as HTML.
                        String causeFix = "<body style=\"margin: 0; padding: 0\">" + thread.getCauseOfProblem() + "</body>";
                        updateHtmlTextContent(headerHolder.tvCauseOfProblem, causeFix);
                        headerHolder.llCauseOfProblem.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.llCauseOfProblem.setVisibility(View.GONE);
                    }




                    // The fix row shows only when the fix text is neither null nor empty.
                    if (thread.getThreadDescFix() == null || thread.getThreadDescFix().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutFix.setVisibility(View.GONE);

                    } else {
                        updateHtmlTextContent(headerHolder.textView_Problem_fix, thread.getThreadDescFix());
                        headerHolder.linearLayoutFix.setVisibility(View.VISIBLE);
                    }

                    if (thread.getPartUserPart() == null || thread.getPartUserPart().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutPartsUsed.setVisibility(View.GONE);

                    } else {
                        headerHolder.textView_Parts_Used.setText("Part  #" + thread.getPartUserPart() + " - " + thread.getPartUserDesc());
                        headerHolder.linearLayoutPartsUsed.setVisibility(View.VISIBLE);
                    }

                    if (thread.getSpecialToolsPart() == null || thread.getSpecialToolsPart().equalsIgnoreCase("")) {
                        headerHolder.linearLayoutSpecialToolsUsed.setVisibility(View.GONE);

                    } else {
                        headerHolder.textView_SpecialToolsUsed.setText("Part  #" + thread.getSpecialToolsPart() + " - " + thread.getSpecialToolsDesc());
                        headerHolder.linearLayoutSpecialToolsUsed.setVisibility(View.VISIBLE);
                    }

                    // Hours and minutes count as set only when they are non-null, non-empty and
                    // not "0". Both set gives "2 - 30", minutes only gives "30", hours only gives
                    // "2", and neither hides the row.
                    if (thread.getHourSelectThread() != null && !thread.getHourSelectThread().equalsIgnoreCase("0") &&
                            !thread.getHourSelectThread().equalsIgnoreCase("") && thread.getMinSelectThread() != null && !thread.getMinSelectThread().equalsIgnoreCase("0") && !thread.getMinSelectThread().equalsIgnoreCase("")) {

                        headerHolder.textView_TimeToFix.setText(thread.getHourSelectThread() + " - " + thread.getMinSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);

                    } else if (thread.getMinSelectThread() != null && !thread.getMinSelectThread().equalsIgnoreCase("0") && !thread.getMinSelectThread().equalsIgnoreCase("")) {
                        headerHolder.textView_TimeToFix.setText(thread.getMinSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);

                    } else if (thread.getHourSelectThread() != null && !thread.getHourSelectThread().equalsIgnoreCase("0") && !thread.getHourSelectThread().equalsIgnoreCase("")) {
                        headerHolder.textView_TimeToFix.setText(thread.getHourSelectThread());
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.linearLayoutTimeToFix.setVisibility(View.GONE);
                    }

                    if (!DeviceUtil.isEmptyString(thread.getDifficultyLevel())) {
                        headerHolder.linearLayoutDifficultyLevel.setVisibility(View.VISIBLE);
                        // The first letter is upper-cased and the rest lower-cased, so "HARD" or
                        // "hard" becomes "Hard". The emptiness check above guarantees substring(0,
                        // 1) has a character to take.
                        String newDifficulty = thread.getDifficultyLevel().substring(0, 1).toUpperCase()
                                + thread.getDifficultyLevel().substring(1).toLowerCase();
                        headerHolder.textViewThreadDetailDifficultyLevel.setText(newDifficulty);
                    } else {
                        headerHolder.linearLayoutDifficultyLevel.setVisibility(View.GONE);
                    }

                } else {
                    headerHolder.tvNoErrorCode.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                    // The tag value "replay" marks a reply throughout this method. Replies show
                    // their body in content instead of the problem/description block.
                    if (thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.llDesc.setVisibility(View.GONE);
                        headerHolder.content.setVisibility(View.VISIBLE);
                        updateHtmlTextContent(headerHolder.content, thread.getContent());
                        // The link preview is offered only when the reply body contains "http".
                        // The extracted URLs are what the preview is built from.
                        if (thread.getContent().contains("http")) {
                            headerHolder.llLinkContent.setVisibility(View.VISIBLE);
                            String content = DeviceUtil.extractUrls(thread.getContent());
                            // avoid adding the link preview again on each rebind
                            if (headerHolder.llLinkContent.getChildCount() == 1) {
                                updateLinkContent(headerHolder.llLinkContent, headerHolder.progBarLink, content);
                            }
                        } else {
                            headerHolder.llLinkContent.setVisibility(View.GONE);
                        }
                    } else {
                        headerHolder.content.setVisibility(View.GONE);
                        updateHtmlTextContent(headerHolder.textViewProblem, thread.getContent());
                        headerHolder.llLinkContent.setVisibility(View.GONE);
                    }
                }

                //Audio Description
                if (itemAudioDesc.size() > 0) {
                    // Audio rows are added only while the container is empty, so rebinding the
                    // same holder does not duplicate them.
                    if (headerHolder.llAudioDesc.getChildCount() == 0) {
                        addAudioDescription(headerHolder.llAudioDesc, itemAudioDesc);
                    }
                    headerHolder.llAudioDesc.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.llAudioDesc.setVisibility(View.GONE);
                }


                if (thread.getTag().equalsIgnoreCase("thread")) {
                    String onlineStatus = thread.getAvailability();
                    // Availability "0", "1" and "2" map to offline, online and inactive. Any other
                    // value leaves the previous icon on a recycled holder.
                    if (onlineStatus.equalsIgnoreCase("0") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
                    } else if (onlineStatus.equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
                    } else if (onlineStatus.equalsIgnoreCase("2") && thread.getTag().equalsIgnoreCase("thread")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
                    }
                }


                if (thread.getTag().equalsIgnoreCase("replay")) {
                    String onlineStatus = thread.getAvailability();
                    if (onlineStatus.equalsIgnoreCase("0") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
                    } else if (onlineStatus.equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
                    } else if (onlineStatus.equalsIgnoreCase("2") && thread.getTag().equalsIgnoreCase("replay")) {
                        headerHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
                    }
                }

                // The "edited" label shows for both threads and replies when the flag is "1", and
                // is italicised on top of its current typeface.
                if (thread.getEditUpdatedOnFlag().equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("thread")) {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.VISIBLE);
                    headerHolder.textView_Thread_detail_edited.setTypeface(headerHolder.textView_Thread_detail_edited.getTypeface(), Typeface.ITALIC);
                } else if (thread.getEditUpdatedOnFlag().equalsIgnoreCase("1") && thread.getTag().equalsIgnoreCase("replay")) {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.VISIBLE);
                    headerHolder.textView_Thread_detail_edited.setTypeface(headerHolder.textView_Thread_detail_edited.getTypeface(), Typeface.ITALIC);
                } else {
                    headerHolder.textView_Thread_detail_edited.setVisibility(View.GONE);
                }

                headerHolder.imageViewEditThread.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In read-only mode the edit icon does nothing. Only replies open the
                        // editor.
                        if (bReadOnly)
                            return;
                        if (thread.getTag().equalsIgnoreCase("replay")) {
                            // The post id and the click flag are kept on the fragment before
                            // starting ReplyPostActivity. The extras carry the thread id, the post
                            // id and the section's thread owner.
                            replyPostIdReceived = thread.getPostId();
                            isEditIconIcClicked = true;
                            Intent intent = new Intent(getActivity(), ReplyPostActivity.class);
                            intent.putExtra("reply_thread_id", thread.getThreadId());
                            intent.putExtra("reply_post_id", thread.getPostId());
                            intent.putExtra("thread_owner_id", sectionThreadUserId);
                            startActivity(intent);
                        }
                    }
                });


                //Hide Show Bottom Menu
                if (!bCheckHideShowMenu)
                    hideShowMenu();

                // The edit icon is considered only for the current user's own non-shared threads
                // or own replies. Both branches of the close-status check below give the same
                // result: visible for an own reply, hidden for an own thread.
                if ((currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("thread") && !thread.getNewthreadtypeselect().equalsIgnoreCase("share")) ||
                        (currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("replay"))) {

                    if (!thread.getCloseStatus().equalsIgnoreCase("1")) {
                        if (thread.getTag().equalsIgnoreCase("replay")) {
                            headerHolder.imageViewEditThread.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.imageViewEditThread.setVisibility(View.GONE);
                        }
                    } else {
                        if ((currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("thread")) || (currentUserId.equalsIgnoreCase(thread.getUserId()) && thread.getTag().equalsIgnoreCase("replay"))) {
                            if (thread.getTag().equalsIgnoreCase("replay")) {
                                headerHolder.imageViewEditThread.setVisibility(View.VISIBLE);
                            } else {
                                headerHolder.imageViewEditThread.setVisibility(View.GONE);
                            }
                        } else {
                            headerHolder.imageViewEditThread.setVisibility(View.GONE);
                        }
                    }
                } else {
                    headerHolder.imageViewEditThread.setVisibility(View.GONE);
                }

                // Picasso calls are wrapped so a bad URL is only logged. When the URL is empty the
                // view keeps whatever image it had before.
                if (!DeviceUtil.isEmptyString(thread.getProfileImage())) {
                    try {
                        Picasso.get().load(thread.getProfileImage()).fit().centerCrop().noFade()
                                .transform(new CircleTransform()).into(headerHolder.image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!DeviceUtil.isEmptyString(thread.getBadgeImage())) {
                    try {
                        Picasso.get().load(thread.getBadgeImage()).fit().centerCrop().noFade().into(headerHolder.badge_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                headerHolder.userName.setText(thread.getUserName());
                // A badge value of 1 puts the crown drawable at the start of the name. Any other
                // value clears compound drawables left from an earlier bind.
                if (thread.getBadgeTopUser() == 1) {
                    headerHolder.userName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_crown_svg), null, null, null);
                } else {
                    headerHolder.userName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // The posted-from text is reset to "" so a recycled holder does not show another
                // post's value.
                if (!DeviceUtil.isEmptyString(thread.getPostedFrom())) {
                    headerHolder.tvPostedFrom.setText(thread.getPostedFrom());
                } else {
                    headerHolder.tvPostedFrom.setText("");
                }
                headerHolder.data_time.setText(DeviceUtil.convertToCurrentTimeZone(thread.getCreatedOnNew()));

                headerHolder.thread_title.setText(thread.getThreadTitle());

                headerHolder.badgestatus.setText(thread.getBadgeStatus());

                // Work order and tags apply to threads only. Any other tag hides both.
                if (thread.getTag().equalsIgnoreCase("thread")) {
                    if (!DeviceUtil.isEmptyString(thread.getWorkOrder())) {
                        headerHolder.tvWorkOrder.setText(thread.getWorkOrder());
                        headerHolder.llWorkOrder.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.llWorkOrder.setVisibility(View.GONE);
                    }

                    if (thread.getTagList() != null && thread.getTagList().size() > 0) {
                        headerHolder.llTags.setVisibility(View.VISIBLE);
                        populateTags(headerHolder.rvTags, thread.getTagList());
                    } else {
                        headerHolder.llTags.setVisibility(View.GONE);
                    }
                } else {
                    headerHolder.llWorkOrder.setVisibility(View.GONE);
                    headerHolder.llTags.setVisibility(View.GONE);
                }
                // Replies hide the vehicle block, the trim and the title. Everything else shows
                // them and binds the vehicle details.
                if (!DeviceUtil.isEmptyString(thread.getTag()) && thread.getTag().equals("replay")) {
                    headerHolder.model_parent.setVisibility(View.GONE);
                    headerHolder.trim.setVisibility(View.GONE);
                    headerHolder.thread_title.setVisibility(View.GONE);
                } else {
                    headerHolder.model_parent.setVisibility(View.VISIBLE);
                    headerHolder.trim.setVisibility(View.VISIBLE);
                    headerHolder.thread_title.setVisibility(View.VISIBLE);

                    if (!DeviceUtil.isEmptyString(thread.getVehiclecarimage())) {
                        try {
                            Picasso.get().load(thread.getVehiclecarimage()).fit().centerCrop().noFade()
                                    .into(headerHolder.header_image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String year = thread.getModelYear();


                    // getSerialNo, getModelYear, getModelName and getModelMake are compared
                    // without a null check, so these fields must be non-null for threads.
                    if (thread.getSerialNo().equalsIgnoreCase("")) {
                        headerHolder.textView_Serial_Number.setVisibility(View.GONE);
                    } else {
                        headerHolder.textView_Serial_Number.setVisibility(View.VISIBLE);
                        headerHolder.textView_Serial_Number.setText(thread.getSerialNo());
                    }

                    if (thread.getModelYear().equalsIgnoreCase("")) {
                        headerHolder.model_name_image.setVisibility(View.GONE);
                    } else {
                        headerHolder.model_year.setText(thread.getModelYear());
                        headerHolder.model_name_image.setVisibility(View.VISIBLE);
                    }
                    if (thread.getModelName().equalsIgnoreCase("")) {
                        headerHolder.model_make_image.setVisibility(View.GONE);
                    } else {
                        headerHolder.model_name.setText(thread.getModelName());

                        headerHolder.model_make_image.setVisibility(View.VISIBLE);
                    }
                    // An empty make leaves the previous make text in place rather than clearing
                    // it.
                    if (!thread.getModelMake().equalsIgnoreCase("")) {
                        headerHolder.model_make.setText(thread.getModelMake());
                    }
                    if (thread.getTrim() != null && thread.getTrim().size() != 0) {
                        headerHolder.trim.setVisibility(View.VISIBLE);
                        headerHolder.trim.setText((CharSequence) thread.getTrim().get(0));

                        // The first trim entry fills the trim line and a second fills the
                        // additional info. With only one entry, the additional-info icon is
                        // hidden.
                        if (thread.getTrim().size() > 1) {
                            headerHolder.trimAdditionalInfo.setText((CharSequence) thread.getTrim().get(1));
                        } else {
                            headerHolder.additional_info_image.setVisibility(View.GONE);
                        }
                    } else {
                        headerHolder.trim.setVisibility(View.GONE);
                        headerHolder.trimAdditionalInfo.setVisibility(View.GONE);
                        headerHolder.additional_info_image.setVisibility(View.GONE);
                    }
                    // The odometer is shown with its unit appended, for example "52000 miles".
                    if (!DeviceUtil.isEmptyString(thread.getOdometer())) {
                        headerHolder.odometer_miles.setVisibility(View.VISIBLE);
                        headerHolder.odometer_miles.setText(thread.getOdometer() + " " + thread.getMiles());
                    } else {
                        headerHolder.odometer_miles.setVisibility(View.GONE);
                    }
                    headerHolder.thread_title.setText(thread.getThreadTitle());


                    // Old DTC rows are cleared first, because each bind appends one row per code.
                    headerHolder.linearLayoutCurrentDTC.removeAllViews();
                    for (int i = 0; i < thread.getCurrentDtc().size(); i++) {
                        LinearLayout linearSubLayout = new LinearLayout(getActivity());
                        linearSubLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearSubLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        ImageView imageView = new ImageView(getActivity());
                        TextView textView = new TextView(getActivity());
                        // The sizes 40x40 and the left margin 20 are raw pixels, not dp.
                        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(40, 40);
                        imageView.setLayoutParams(imageLp);
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.error_alert_icon));
                        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        textLp.setMargins(20, 0, 0, 0);

                        textView.setLayoutParams(textLp);
                        String dtcCode = thread.getCurrentDtc().get(i).getCode();
                        String dtcDescription = thread.getCurrentDtc().get(i).getDescription();
                        String fullCodeDescription = dtcCode + " - " + dtcDescription;
                        Spannable wordtoSpan = new SpannableString(fullCodeDescription);
                        // The text begins with the code, so indexOf(dtcCode) is 0. For "P0301 -
                        // Misfire" the span colours characters 0 to 5, the code only.
                        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.selected_txt)), fullCodeDescription.indexOf(dtcCode), fullCodeDescription.indexOf(dtcCode) + dtcCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(wordtoSpan);
                        linearSubLayout.addView(imageView);
                        linearSubLayout.addView(textView);

                        headerHolder.linearLayoutCurrentDTC.addView(linearSubLayout);
                        headerHolder.linearLayoutCurrentDTC.setVisibility(View.VISIBLE);
                    }

                    // The "no error code" label shows only when the DTC list is empty. This
                    // overrides the earlier GONE set in the non-share branch.
                    if (thread.getCurrentDtc().size() > 0)
                        headerHolder.tvNoErrorCode.setVisibility(View.GONE);
                    else
                        headerHolder.tvNoErrorCode.setVisibility(View.VISIBLE);
                }


                // A thread whose type is "share" shows the shared-fix container and both divider
                // lines. Any other type hides them, overriding earlier settings in this bind.
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    headerHolder.linearLayoutSharedFix.setVisibility(View.VISIBLE);
                    headerHolder.viewFixLine1.setVisibility(View.VISIBLE);
                    headerHolder.viewFixLine2.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.linearLayoutSharedFix.setVisibility(View.GONE);
                    headerHolder.viewFixLine1.setVisibility(View.GONE);
                    headerHolder.viewFixLine2.setVisibility(View.GONE);
                }
            }

        }

        /**
         * This parses HTML into a TextView, adds auto-links and sets a long-press copy menu. Empty
         * input returns early and leaves the view's previous text and listeners untouched.
         */
        private void updateHtmlTextContent(TextView textView, String htmlText) {
            if (DeviceUtil.isEmptyString(htmlText)) {
                return;
            }
            Spanned htmlTextSpanned = null;
            // API 24 and later need an explicit mode flag. Compact mode separates block elements
            // with single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlTextSpanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
            } else {
                htmlTextSpanned = Html.fromHtml(htmlText);
            }

            textView.setText(htmlTextSpanned);

            // Linkify runs only when the source has no href, so anchors from the HTML keep their
            // own targets.
            if (!htmlText.contains("href")) {
                textView.setClickable(true);
                Linkify.addLinks(textView, Linkify.ALL);
            }

            // A final copy is needed for the anonymous listener to capture the parsed text.
            Spanned finalHtmlTextSpanned = htmlTextSpanned;
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no other long-click handling
                    // runs.
                    showCopyMenu(textView, finalHtmlTextSpanned);
                    return true;
                }
            });
        }

        /**
         * This picks a preview icon from the file extension. An empty URL or an unknown type falls
         * back to the generic icon, and failures are only logged.
         */
        private void updateDocumentIcon(ImageView ivDoc, String docUrl) {
            try {
                if (DeviceUtil.isEmptyString(docUrl)) {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(ivDoc);
                    return;
                }
                // The extension is the text after the last dot, for example "pdf" from
                // "files/report.pdf". A URL with no dot yields the whole string.
                String docExtension = docUrl.substring(docUrl.lastIndexOf(".") + 1);
                int fileType = DeviceUtil.getFileExtensionType(docExtension);
                // Types 1 to 5 select the doc, xls, ppt, pdf and tiff icons. Any other value gets
                // the generic icon.
                if (fileType == 1) {
                    Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 2) {
                    Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 3) {
                    Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 4) {
                    Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade().into(ivDoc);
                } else if (fileType == 5) {
                    Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade().into(ivDoc);
                } else {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(ivDoc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
