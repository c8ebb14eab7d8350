/*
 * Builds a home screen of nine horizontal lists: a row of five daily cards whose text comes from
 * bundled JSON assets, and eight rows of fixed entries made from drawable ids, string ids and, for
 * books and volumes, URL strings. onCreateView reads today's date and the language code, then runs
 * five loaders. Each loader parses one language-specific asset, picks either today's entry or a
 * random one, and stores the strings in public fields. Only after all five loaders run are the
 * cards assembled from those fields, so the loaders must finish first. Each row then gets its own
 * list, LinearLayoutManager and adapter before the inflated view is returned.
 */
package app.ambedkar;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quotes.LocaleHelper;
import app.quotes2.AboutHorizontalAdapter;
import app.quotes2.BooksAdapter;
import app.quotes2.FeaturedRowAdapter;
import app.quotes2.FifthHorizontalAdapter;
import app.quotes2.HorizontalAdapter;
import app.quotes2.MainCardAdapter;
import app.quotes2.SecondaryRowAdapter;
import app.quotes2.ImportantHorizontalAdapter;
import app.quotes2.TouristCardAdapter;
import model.BookItem;
import model.CardItem;
import model.FeaturedItem;
import model.IconItem;
import model.PlaceItem;
import model.QuoteItem;
import model.SecondaryItem;
import model.TopicItem;

/**
 * Fragment whose whole view and data are built in one pass of onCreateView. Every field is public.
 * The loaders pass their results back through these fields rather than through return values, so a
 * field read before its loader runs is still null.
 */
public class HomeFragment extends Fragment {
    /**
     * The nine list views, each found by its own id in the inflated layout and given its own
     * layout manager and adapter.
     */
    public RecyclerView iconsRecycler,topicsRecycler,topicsNextRecycler,
            booksRecycler,volumesRecycler,quotesRecycler,
            placesRecycler,galleryRecycler,cardsRecycler;
    /**
     * Backing list for the top card row. Its five entries are created after the loaders run, so
     * their text is whatever those loaders left in the fields.
     */
    public ArrayList<CardItem> cardItems;
    /**
     * Adapter for the card row. Besides its own setup, onCreateView calls notifyDataSetChanged on
     * it at the end of every later row's setup.
     */
    public MainCardAdapter cardAdapter;
    /**
     * Eleven quote entries: the first uses the view_all string and the others use quotes_1 through
     * quotes_10.
     */
    public ArrayList<QuoteItem> quoteItems;
    /**
     * currentDay and currentMonth come from today's date. dayIndex is the loop counter of
     * loadCalendarDay, kept as a field. Each random loader overwrites randomIndex, so after
     * onCreateView it holds the draw of loadVow, the last loader called.
     */
    public int currentDay,currentMonth,dayIndex,randomIndex;
    /**
     * Strings written by the loaders. dayDate, specialDayText and dinvisheshText hold the day
     * entry being scanned, and todaySpecialDay and todayDinvishesh hold the matching one. The rest
     * hold the randomly picked vow, quote, fact and contribution. Any field no loader assigns
     * stays null and is passed into a card as null.
     */
    public String languageCode,dayDate,specialDayText,dinvisheshText,
            todaySpecialDay,todayDinvishesh,firstName,lastName,
            vowId,vowText,quoteText,factText;
    /**
     * Used only by readDinvisheshJson. The other readers open their asset into a local variable
     * instead.
     */
    public InputStream assetStream;
    /**
     * Array of day entries for the current month, taken from the day asset under the month's key.
     */
    public JSONArray dayArray;
    /**
     * Day entry being examined. It is cleared before each calendar load and afterwards points at
     * the last entry the loop fetched.
     */
    public JSONObject dayObject;
    public View rootView;



    /**
     * Inflates the layout without attaching it to container, since the framework adds the returned
     * view itself. It then computes today's day and month, runs the five loaders, and builds all
     * nine rows synchronously before returning. No data is loaded after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_homeview_fragment, container, false);
        // The language code decides which asset each reader opens. The readers open a file only
        // for en, hi or mr, so any other code leaves their stream null.
        languageCode = LocaleHelper.getLanguage(getContext());
        Date date = new Date();
        // The "dd" pattern yields a zero-padded day such as "05", which parseInt turns into 5.
        // This lets it be compared numerically with the date field read in loadCalendarDay.
        currentDay = Integer.parseInt(String.valueOf(android.text.format.DateFormat.format("dd", date)));
        // The "M" pattern gives the month without padding, so March becomes 3. loadCalendarDay
        // uses String.valueOf of this number, "3", as the key into the day asset, so that asset's
        // month keys must be written unpadded.
        currentMonth = Integer.parseInt(String.valueOf(android.text.format.DateFormat.format("M", date)));
        // Debug output logged at error level under the tag "main". It does not affect any data.
        Log.e("main", "current_month-" + currentMonth);
        // These calls must come before the CardItem constructors below, which read the fields they
        // fill. Among the loaders the order only matters for randomIndex, which ends with the last
        // draw.
        loadCalendarDay();
        loadQuote();
        loadContribution();
        loadFact();
        loadVow();
        // The five cards are added in the order vow, fact, contribution, quote, dinvishesh,
        // labelled 5/5 down to 1/5. Each receives a title string id, the shared gradient drawable,
        // two text values and its label.
        cardsRecycler =rootView.findViewById(R.id.rv_load_dashboard_0);
        cardItems=new ArrayList<>();
        CardItem cardItem=new CardItem(R.string.card_vow, R.drawable.drawable_blue_gradient,vowId,vowText,"5/5");
        cardItems.add(cardItem);
        // The fact card and the quote card pass a single space as their first text and the picked
        // string as their second.
        cardItem=new CardItem(R.string.card_fact, R.drawable.drawable_blue_gradient," ",factText,"4/5");
        cardItems.add(cardItem);
        // The contribution card takes firstName and lastName, both set by loadContribution from
        // one random entry.
        cardItem=new CardItem(R.string.card_contribution, R.drawable.drawable_blue_gradient,firstName,lastName,"3/5");
        cardItems.add(cardItem);
        cardItem=new CardItem(R.string.card_quote, R.drawable.drawable_blue_gradient," ",quoteText,"2/5");
        cardItems.add(cardItem);
        // If loadCalendarDay found no entry for today, both texts here are null on a fresh
        // fragment.
        cardItem=new CardItem(R.string.card_dinvishesh, R.drawable.drawable_blue_gradient,todaySpecialDay,todayDinvishesh,"1/5");
         cardItems.add(cardItem);

        // With reverseLayout true, position 0 is laid out at the end, which is the right edge in a
        // left-to-right layout. The vow card 5/5 is therefore rightmost and the dinvishesh card
        // 1/5 leftmost, so reading left to right the labels run 1/5 to 5/5.
        cardsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true ));
        cardAdapter=new MainCardAdapter(cardItems,getContext());
        cardsRecycler.setAdapter(cardAdapter);
        // With five cards, getItemCount()-1 is 4, the dinvishesh card. Because the layout is
        // reversed, this scroll moves toward the left edge where that card sits.
        cardsRecycler.smoothScrollToPosition(cardsRecycler.getAdapter().getItemCount()-1);
        // The list was complete before the adapter was constructed, so the adapter already sees
        // all five entries when it is attached.
        cardAdapter.notifyDataSetChanged();
        // Icon row of seventeen fixed entries, each a drawable id and a string id. It uses a
        // forward layout, so list order is left-to-right order, and it has no initial scroll.
        iconsRecycler = rootView.findViewById(R.id.rv_load_dashboard_1);
        ArrayList<IconItem> iconsArrayList = new ArrayList<IconItem>();
        IconItem iconItem=new IconItem(R.drawable.ic_biography,R.string.biography);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_life_event, R.string.life_events);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_education, R.string.education);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_struggle, R.string.Life_Struggle);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_contribution, R.string.work_summary);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ramai_img, R.string.ramai_ambedkar);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.savita_img, R.string.savita_ambedkar);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_family_tree, R.string.family_tree);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_bibliography, R.string.bibliography_other_writings);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.parties_organizations, R.string.associations_organizations);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_associate_of_ambedkar, R.string.associate_colleague);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_newspaper, R.string.newspapers);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.hobbies, R.string.hobbies_interest);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_vows, R.string.pledges);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_do_you_know, R.string.did_you_know);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_opinions_on_ambedkar, R.string.opinions_about_ambedkar);
        iconsArrayList.add(iconItem);
        iconItem=new IconItem(R.drawable.ic_comic, R.string.ambedkar_comic);
        iconsArrayList.add(iconItem);


        iconsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false ));
        AboutHorizontalAdapter iconsAdapter=new AboutHorizontalAdapter(iconsArrayList,getContext());
        iconsRecycler.setAdapter(iconsAdapter);
        // This notifies cardAdapter, not iconsAdapter. Each later row ends with the same call on
        // cardAdapter and never on its own adapter, which reads its list as it was when attached.
        cardAdapter.notifyDataSetChanged();

        // First topic row of twenty-four entries, shown in list order through HorizontalAdapter
        // with no initial scroll.
        topicsRecycler = rootView.findViewById(R.id.rv_load_dashboard_2);
        ArrayList<TopicItem> topicsArrayList = new ArrayList<TopicItem>();
        TopicItem topic=new TopicItem(R.drawable.condition_of_our_ancestors,R.string.condition_of_ancestors);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_simon_commission, R.string.simon_commision);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.communal_award, R.string.communal_award);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_poonapact, R.string.puna_pact);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_yeola, R.string.yeola);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_theological_perspectives_theology, R.string.babasaheb_theological_perspectives);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_why_choose_buddhism, R.string.ambedkar_choose_buddhism);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_conversion_to_buddhism, R.string.conversion_to_buddhism);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_founder_of_buddha_jayanti, R.string.founder_of_buddha_jayanti);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.sakpak_to_ambedkar, R.string.sakpal_to_ambedkar);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_difficulties_faced_ambedkar, R.string.difficulties_faced_by_ambedkar);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_why_ambedkar_was_great, R.string.why_ambedkar_was_great);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.babasaheb_title, R.string.who_gave_the_title_babasaheb);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.blue_color_and_babasaheb, R.string.blue_colour_ambedkar);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.finger_pointing, R.string.finger_pointing);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.educated_people_betrate_me, R.string.educated_people_betrayed_me);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.sculptor_of_indian_constitution, R.string.entire_constitution);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.send_to_abroad_study, R.string.send_to_abroad);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_only_hero_of_dalits, R.string.only_hero_of_dalits);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_when_ambedkar_defeated_in_elections, R.string.ambedkar_defeated_in_elections);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_ambedkar_did_meditation, R.string.did_meditation_or_not);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_historical_speech_agra, R.string.agra_speech);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_mahad_satyagraha, R.string.mahad_satyagraha);
        topicsArrayList.add(topic);
        topic=new TopicItem(R.drawable.ic_kalaram_temple_satyagraha, R.string.kalaram_temple_satyagraha);
        topicsArrayList.add(topic);
        topicsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false ));
        HorizontalAdapter topicAdapter=new HorizontalAdapter(topicsArrayList,getContext());
        topicsRecycler.setAdapter(topicAdapter);
        cardAdapter.notifyDataSetChanged();

        // Second topic row of thirty-two entries, shown through ImportantHorizontalAdapter. Its
        // list is separate from topicsArrayList even though both hold TopicItem. It uses a forward
        // layout with no initial scroll.
        topicsNextRecycler =rootView.findViewById(R.id.rv_load_dashboard_2_next);
        ArrayList<TopicItem> topicsNextList = new ArrayList<TopicItem>();
        TopicItem nextTopic=new TopicItem(R.drawable.ic_untouchability, R.string.Know_About_Untouchability);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.dalits, R.string.Know_About_Dalits);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.mahar, R.string.Know_About_Mahars);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_bhima_koregav, R.string.bhima_koregav);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.jai_bhim_founder, R.string.jaibhim_word_Founder);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.pay_back_to_society, R.string.pay_back_to_society);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_roundtableconf, R.string.round_table_conference);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_history_of_reservation, R.string.reservation);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_reservation_information, R.string.reservation_info);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.resevation_back_1, R.string.reservation_fact_rumor);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_condition_without_reservation, R.string.if_no_reservation);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_political_parties, R.string.political_parties);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.buddhist_flag, R.string.Buddhist_flag);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.jai_bhim_flag, R.string.Bhim_flag);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.women_in_manusmruti, R.string.women_in_manusmriti);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_manusmruti, R.string.Burning_of_mausmriti);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_women_empowerment, R.string.ambedkar_did_for_women);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.hindu_code_bill, R.string.hindu_code_bill);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_dhammachakra_pravartan_din, R.string.dhamma_chakra_prawartan_din);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.how_to_accept_buddhism, R.string.how_to_accept_buddhism);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.buddhist_festivals, R.string.buddhist_festival);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_hinyan_mahayana, R.string.hinyan_mahayan);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.facts_about_buddhism, R.string.fact_about_buddhism);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.actrocity_act, R.string.atrocity_act);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_rti, R.string.rti_act);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.independent_constituency, R.string.independent_constituency);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.facts_about_indian_constitution, R.string.facts_about_indian_constitution);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_bhim_stuti, R.string.bhim_suti);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_role_model, R.string.role_model);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.que_mark_back, R.string.question_answer);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.your_questions_our_answer, R.string.que_ans);
        topicsNextList.add(nextTopic);
        nextTopic=new TopicItem(R.drawable.ic_send_your_questions, R.string.send_your_questions);
        topicsNextList.add(nextTopic);


        topicsNextRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false ));
        ImportantHorizontalAdapter topicsNextAdapter=new ImportantHorizontalAdapter(topicsNextList,getContext());
        topicsNextRecycler.setAdapter(topicsNextAdapter);
        cardAdapter.notifyDataSetChanged();

        // Book row of eighteen entries. Each passes a cover drawable, a title string id and a
        // document URL string to BookItem.
        booksRecycler =rootView.findViewById(R.id.rv_load_dashboard_3);
        ArrayList<BookItem> bookItemsList = new ArrayList<BookItem>();
        BookItem bookItem=new BookItem(R.drawable.maharashtra ,R.string.Maharashtra_as_Linguistic_Province,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/10maharashtra-as-a-linguistic-province.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.whatcongressandgandhihavedone ,R.string.What_Congress_nd_Gandhi_have_done_to_the_Untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/10congressandgandhidone.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.partition_of_pakistan ,R.string.Pakistan_Or_Partition_Of_India,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/11Pakistan_or_the_Partition_of_India.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.state_minorities ,R.string.state_and_minorities,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/11states-and-minorities.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.federation_freedom ,R.string.federation_versus_freedom,
                "https://drive.google.com/file/d/1C0_fxjtW2-ObDcTeTvap4oYRs64uGKrY/view");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.mrgandi ,R.string.mr_gandhi_and_emancipation_of_untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/4gandhi-emancipationoftheuntouchables.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.rande_gandhi_jinnah ,R.string.Ranade_Gandhi_Jinnah,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/12Ranade_Gandhi_n_Jinna.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.riddles_inhindusium ,R.string.Riddles_in_Hinduism,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/1riddlesinhunduism.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.manu_and_shudras ,R.string.Manu_and_the_Shudras,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/2manu-and-the-shudras.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.untoucheables ,R.string.the_untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/5the-untouchables-whowhy.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.budha_karlmax ,R.string.buddha_or_karl_marx,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/8buddhaorkarlmarx.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.who_were_shudras ,R.string.who_were_the_shudras,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/4whowereshudras.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.buddha_hisdhamma ,R.string.the_buddha_and_his_dhamma,
                "http://drambedkar.co.in//wp-content/uploads/books/buddhadhamma/buddhaandhisdhamma-eng.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.annihilation_of_caste ,R.string.the_annihilation_of_caste,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/5theannihilationofcaste.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.problem_of_rupee ,R.string.the_problem_of_the_rupee,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/13the-problem-of-the-rupee.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.caste_in_india ,R.string.castes_in_india,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/2casteinindia.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.waiting_for_a_visa ,R.string.Waiting_for_a_visa,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/6waiting-for-a-visa.pdf");
        bookItemsList.add(bookItem);
        bookItem=new BookItem(R.drawable.constitution ,R.string.Constitution_of_India,
                "http://drambedkar.co.in//wp-content/uploads/books/indianconstitution/IndianConstitution_Eng.pdf");
        bookItemsList.add(bookItem);

        // Reversed like the card row, so the first book entry sits at the right end. The scroll to
        // position 17, the last of the eighteen, moves toward the left end where that entry is
        // placed.
        booksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true ));
        BooksAdapter booksAdapter =new BooksAdapter(bookItemsList,getContext());
        booksRecycler.setAdapter(booksAdapter);
        booksRecycler.smoothScrollToPosition(booksRecycler.getAdapter().getItemCount()-1);
        cardAdapter.notifyDataSetChanged();

        // Volume row of thirty-nine entries that all share one cover drawable. Each entry has its
        // own title string id and URL string.
        volumesRecycler =rootView.findViewById(R.id.rv_load_dashboard_4);
        ArrayList<SecondaryItem> secondaryItemsList = new ArrayList<>();
        SecondaryItem volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_1,
                "https://files.example/app/pdf/volumes/hindi_vol1.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_2,
                "https://files.example/app/pdf/volumes/hindi_vol2.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_3,
                "https://files.example/app/pdf/volumes/hindi_vol3.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_4,
                "https://files.example/app/pdf/volumes/hindi_vol4.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_5,
                "https://files.example/app/pdf/volumes/hindi_vol5.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_6,
                "https://files.example/app/pdf/volumes/hindi_vol6.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_7,
                "https://files.example/app/pdf/volumes/hindi_vol7.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_8,
                "https://files.example/app/pdf/volumes/hindi_vol8.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_9,
                "https://files.example/app/pdf/volumes/hindi_vol9.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_10,
                "https://files.example/app/pdf/volumes/hindi_vol10.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_11,
                "https://files.example/app/pdf/volumes/hindi_vol11.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_12,
                "https://files.example/app/pdf/volumes/hindi_vol12.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_13,
                "https://files.example/app/pdf/volumes/hindi_vol13.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_14,
                "https://files.example/app/pdf/volumes/hindi_vol14.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_15,
                "https://files.example/app/pdf/volumes/hindi_vol15.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_16,
                "https://files.example/app/pdf/volumes/hindi_vol16.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_17,
                "https://files.example/app/pdf/volumes/hindi_vol17.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_18,
                "https://files.example/app/pdf/volumes/hindi_vol18.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_19,
                "https://files.example/app/pdf/volumes/hindi_vol19.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_20,
                "https://files.example/app/pdf/volumes/hindi_vol20.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_21,
                "https://files.example/app/pdf/volumes/hindi_vol21.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_22,
                "https://files.example/app/pdf/volumes/hindi_vol22.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_23,
                "https://files.example/app/pdf/volumes/hindi_vol23.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_24,
                "https://files.example/app/pdf/volumes/hindi_vol24.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_25,
                "https://files.example/app/pdf/volumes/hindi_vol25.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_27,
                "https://files.example/app/pdf/volumes/hindi_vol27.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_28,
                "https://files.example/app/pdf/volumes/hindi_vol28.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_29,
                "https://files.example/app/pdf/volumes/hindi_vol29.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_30,
                "https://files.example/app/pdf/volumes/hindi_vol30.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_31,
                "https://files.example/app/pdf/volumes/hindi_vol31.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_32,
                "https://files.example/app/pdf/volumes/hindi_vol32.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_33,
                "https://files.example/app/pdf/volumes/hindi_vol33.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_34,
                "https://files.example/app/pdf/volumes/hindi_vol34.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_35,
                "https://files.example/app/pdf/volumes/hindi_vol35.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_36,
                "https://files.example/app/pdf/volumes/hindi_vol36.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_37,
                "https://files.example/app/pdf/volumes/hindi_vol37.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_38,
                "https://files.example/app/pdf/volumes/hindi_vol38.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_39,
                "https://files.example/app/pdf/volumes/hindi_vol39.pdf");
        secondaryItemsList.add(volumeItem);
        volumeItem =new SecondaryItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_40,
                "https://files.example/app/pdf/volumes/hindi_vol40.pdf");
        secondaryItemsList.add(volumeItem);

        // This row uses a forward layout, unlike the book row above. Scrolling to the last
        // position, 38, therefore moves it toward the right end.
        volumesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false ));
        SecondaryRowAdapter volumesAdapter =new SecondaryRowAdapter(secondaryItemsList,getContext());
        volumesRecycler.setAdapter(volumesAdapter);
        volumesRecycler.smoothScrollToPosition(volumesRecycler.getAdapter().getItemCount()-1);
        cardAdapter.notifyDataSetChanged();

        // Quote row. It is filled from string resources only and is independent of the quote
        // picked by loadQuote for the card row.
        quotesRecycler = rootView.findViewById(R.id.rv_load_dashboard_5);
        quoteItems=new ArrayList<>();
        QuoteItem quote=new QuoteItem(R.drawable.quote_back,R.string.view_all);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_1);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_2);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_3);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_4);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_5);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_6);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_7);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_8);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_9);
        quoteItems.add(quote);
        quote=new QuoteItem(R.drawable.quote_back,R.string.quotes_10);
        quoteItems.add(quote);

        // Reversed with no scroll call, so position 0, the view_all entry, is laid out at the
        // right end and is the one visible first.
        quotesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true ));
        FifthHorizontalAdapter quotesAdapter=new FifthHorizontalAdapter(quoteItems,getContext());
        quotesRecycler.setAdapter(quotesAdapter);
        cardAdapter.notifyDataSetChanged();

        // Place row of twelve entries, each a drawable id and a string id.
        placesRecycler = rootView.findViewById(R.id.rv_load_dashboard_6);
        ArrayList<PlaceItem> placesArrayList = new ArrayList<PlaceItem>();
        PlaceItem place=new PlaceItem(R.drawable.mhow, R.string.Birth_Place);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.rajgruha, R.string.Rajgruha);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.dikshabhoomi, R.string.Dhiksha_Place);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.chandrapur, R.string.Deekshabhoomi_Chandrapur);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.kalaram, R.string.Kalaram_Mandir_Satyagrah);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.muktibhoomi, R.string.Muktibhumi);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.sankalp, R.string.Sanklapbhumi);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.krantibhumi, R.string.Krantibhoomi);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.chaityabhoomi, R.string.Death_Place);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.ambdave, R.string.Ambadawe);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.london, R.string.Ambedkar_Memorial_London);
        placesArrayList.add(place);
        place=new PlaceItem(R.drawable.delhi26, R.string.Ambedkar_Museum);
        placesArrayList.add(place);

        // Reversed layout, so the first place sits at the right end. The scroll to position 11,
        // the last of the twelve, moves toward the left end where that entry is placed.
        placesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true ));
        TouristCardAdapter placeAdapter=new TouristCardAdapter(placesArrayList,getContext());
        placesRecycler.setAdapter(placeAdapter);
        placesRecycler.smoothScrollToPosition(placesRecycler.getAdapter().getItemCount()-1);
        cardAdapter.notifyDataSetChanged();

        // Gallery row of eight entries in a forward layout. The scroll to position 7 moves toward
        // the last entry at the right end.
        galleryRecycler =rootView.findViewById(R.id.rv_load_dashboard_7);
        ArrayList<FeaturedItem> galleryItemsList = new ArrayList<>();
        FeaturedItem galleryItem=new FeaturedItem(R.drawable.single_image ,R.string.Single_images);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.family ,R.string.Family);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.group ,R.string.Group_images);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.dhammadiksha ,R.string.Dhamma_Diksha);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.mahaparinirvan ,R.string.Mahaparinirvan);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.belongings ,R.string.Belongings);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.letter ,R.string.HandWrittenLetters);
        galleryItemsList.add(galleryItem);
        galleryItem=new FeaturedItem(R.drawable.miscellaneous ,R.string.Miscellaneous);
        galleryItemsList.add(galleryItem);

        galleryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false ));
        FeaturedRowAdapter galleryAdapter=new FeaturedRowAdapter(galleryItemsList,getContext());
        galleryRecycler.setAdapter(galleryAdapter);
        galleryRecycler.smoothScrollToPosition(galleryRecycler.getAdapter().getItemCount()-1);
        cardAdapter.notifyDataSetChanged();



        // By this point every row has its adapter and data, so the returned view is fully
        // populated.
        return rootView;


    }
    /**
     * Finds today's entry in the day asset. It parses the whole asset text, takes the array stored
     * under the current month's key, and scans every entry. When an entry's date equals
     * currentDay, it copies that entry's special_day and dinvishesh texts into the today fields.
     * The scan does not stop at a match, so with two entries for the same date the later one wins.
     * With no match, the today fields keep their earlier values. Example: on 5 March the key is
     * "3", and an entry with date "05" matches because parseInt gives 5.
     */
    public final void  loadCalendarDay() {
        try {
            // Cleared before parsing, so no entry from an earlier load remains until the loop
            // fetches the first entry.
            dayObject =null;
            // The JSONObject constructor parses the full text returned by readDinvisheshJson.
            // getJSONArray throws JSONException when the asset has no key for the current month.
            dayArray = new JSONObject(readDinvisheshJson()).getJSONArray(String.valueOf(currentMonth));
            Log.e("calenderfragment","jsonarray-"+dayArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because dayIndex is a field, it equals the array length when the loop finishes.
        for(dayIndex=0;dayIndex<dayArray.length();dayIndex++) {

            // Written on every pass, so the same length is logged once per entry.
            Log.e("calenderfragment", "arraylength-" + dayArray.length());

            // The outer catch covers getJSONObject, which throws when the element at dayIndex is
            // not an object. That element is skipped and the loop goes on to the next one.
            try {
                //iterate json object every day one by one
              dayObject = dayArray.getJSONObject(dayIndex);

                // The inner catch covers a missing date, special_day or dinvishesh key. The entry
                // is skipped, and any of the three scan fields not yet reassigned keep the values
                // from the previous entry.
                try {
                    //fetch data form object and initialize it to strings
                    dayDate = dayObject.getString("date");
                    specialDayText = dayObject.getString("special_day");
                    dinvisheshText = dayObject.getString("dinvishesh");


                    //keep the entry whose date matches today
                    if (currentDay ==  Integer.parseInt(dayDate)) {
                        // date must be an integer string; parseInt accepts leading zeros, so "05"
                        // and "5" both match day 5. A NumberFormatException from a non-numeric
                        // date is not one of the caught exception types.
                        todaySpecialDay = specialDayText;
                        todayDinvishesh = dinvisheshText;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Picks one fact at random from the language's fact asset and stores its text in factText. It
     * draws one index, then scans the array and reads fields only on the pass whose index equals
     * the draw. The array must not be empty, because nextInt(0) throws IllegalArgumentException,
     * which the JSONException catch does not handle. Example: with twenty facts the draw is 0 to
     * 19 and exactly one pass reads fields.
     */
    public final void loadFact() {
        try {
            JSONArray array = new JSONObject(readFactJson()).getJSONArray("data");
            //random number generate in between 0 and array length - 1
            randomIndex = new Random().nextInt(array.length());
            for (int index = 0; index < array.length(); index++) {
                // Every element is fetched as an object, including those before the drawn index. A
                // non-object element anywhere up to the drawn one ends the scan through the catch
                // and leaves factText unchanged.
                JSONObject object = array.getJSONObject(index);

                //if sub index of jsonArray is equal to random number then fetch string from json object from that index
                if (randomIndex == index) {

                   // The chosen entry needs an id key as well as fact: getString throws when id is
                   // missing, and the catch then leaves factText at its earlier value.
                   String id = object.getString("id");
                   factText = object.getString("fact");


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Uses the same random pick as loadFact on the quote asset and keeps only the quote text. The
     * draw is logged before the scan, so the log shows which index was chosen.
     */
    public final void loadQuote() {
        try {
            JSONArray array = new JSONObject(readQuoteJson()).getJSONArray("data");
            //random number generate in between 0 and array length - 1
            randomIndex = new Random().nextInt(array.length());
            Log.e("rand-",""+randomIndex);
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);

                //if sub index of jsonArray is equal to random number then fetch string from json object from that index
                if (randomIndex == index) {
                    // If the chosen entry lacks a quote key, JSONException is caught below and
                    // quoteText keeps its earlier value. On a new fragment that value is null, and
                    // the quote card then receives null.
                    quoteText = object.getString("quote");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
    * reads the day-wise special day json for the current language from assets
    * and returns its content as a string
     */
    public final String readDinvisheshJson() {
        // Returns null instead of throwing when opening or reading fails. The three language
        // checks are separate ifs, and since the codes differ at most one of them opens a file.
        String json = null;
        try {
            if (languageCode.equals("en")) {
                assetStream = getContext().getAssets().open("dinvishesh_english.json");
            }
            if (languageCode.equals("hi")) {
                assetStream = getContext().getAssets().open("dinvishesh_hindi.json");
            }
            if (languageCode.equals("mr")) {
                assetStream = getContext().getAssets().open("dinvishesh_marathi.json");
            }
            // The buffer is sized from available() and filled by a single read call, and the whole
            // buffer is decoded as the file's text.
            int size = assetStream.available();
            byte[] buffer = new byte[size];
            assetStream.read(buffer);
            assetStream.close();
            // Decoding by charset name can throw UnsupportedEncodingException, a subclass of
            // IOException, which the catch below turns into a null return.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads the fact asset for the current language into a string through a local stream,
     * returning null on IOException. Example: with code "hi" only the second check matches, and
     * fact_notification_hindi.json is read.
     */
    public String readFactJson() {
        String json = null;
        try {
            // Stays null unless languageCode is en, hi or mr, so the code must be one of those
            // three before available() is called on it.
            InputStream is=null;
            if (languageCode.equals("en")) {
                is = getContext().getAssets().open("fact_notification_english.json");
            }

            if (languageCode.equals("hi")) {
                is = getContext().getAssets().open("fact_notification_hindi.json");
            }

            if (languageCode.equals("mr")) {
                is = getContext().getAssets().open("fact_notification_marathi.json");
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoding with StandardCharsets.UTF_8 throws no checked exception, so the catch only
            // covers open and read failures. The asset must be UTF-8 for its text to decode as
            // written.
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Same read pattern as readFactJson, for the quote asset chosen by language. Returns null on
     * IOException.
     */
    public String readQuoteJson() {
        String json = null;
        try {
            InputStream is=null;
            if (languageCode.equals("en")) {
                is = getContext().getAssets().open("english_quotes.json");
            }

            if (languageCode.equals("hi")) {
                is = getContext().getAssets().open("hindi_quotes.json");
            }

            if (languageCode.equals("mr")) {
                is = getContext().getAssets().open("marathi_quotes.json");
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads the vow asset. Unlike the others it sits under a language folder, such as
     * english_html, rather than at the asset root. Returns null on IOException.
     */
    public String readVowJson() {
        String json = null;
        try {
            InputStream is=null;
            if (languageCode.equals("en")) {
               is = getContext().getAssets().open("english_html/a_14_vows_english.json");
            }

            if (languageCode.equals("hi")) {
               is = getContext().getAssets().open("hindi_html/a_14_vows_hindi.json");
            }

            if (languageCode.equals("mr")) {
               is = getContext().getAssets().open("marathi_html/a_14_vows_marathi.json");
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads the contribution asset used by loadContribution. en maps to the English file, while hi
     * and mr both open work_notification_marathi.json. Returns null on IOException.
     */
    public String readWorkJson() {
        String json = null;
        try {
            InputStream is=null;
            if (languageCode.equals("en")) {
                is = getContext().getAssets().open("work_notification_english.json");
            }

            if (languageCode.equals("hi")) {
                is = getContext().getAssets().open("work_notification_marathi.json");
            }

            if (languageCode.equals("mr")) {
                is = getContext().getAssets().open("work_notification_marathi.json");
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Picks one vow at random from the vow asset and keeps both its id and text, which become the
     * two texts of the vow card. Because loadVow is the last loader called in onCreateView, its
     * draw is the value randomIndex keeps afterwards.
     */
    public final void loadVow() {
        try {
            JSONArray array = new JSONObject(readVowJson()).getJSONArray("data");
            //random number generate in between 0 and array length - 1
            randomIndex = new Random().nextInt(array.length());
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);

                //if sub index of jsonArray is equal to random number then fetch string from json object from that index
                if (randomIndex == index) {

                    // If the id key is missing, neither field changes. If only vow is missing,
                    // vowId is already updated while vowText keeps its earlier value.
                    vowId = object.getString("id");
                    vowText = object.getString("vow");


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Picks one contribution entry at random and stores two fields, first_name and last_name,
     * which become the contribution card's two texts. An empty array makes nextInt throw
     * IllegalArgumentException, which the JSONException catch does not cover.
     */
    public final void loadContribution() {
        try {
            JSONArray array = new JSONObject(readWorkJson()).getJSONArray("data");
            // The range is 0..length-1, so every draw sets firstName and lastName from an entry.
            randomIndex = new Random().nextInt(array.length());
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);

                if (randomIndex == index) {
                    // getString throws when id is missing, so an entry without an id sets neither
                    // name, even though the id value itself is not stored.
                    String id = object.getString("id");
                    firstName = object.getString("first_name");
                    lastName = object.getString("last_name");

                }
            }
        } catch (JSONException e) {
            // On any JSONException the names keep their earlier values, which are null on a new
            // fragment.
            e.printStackTrace();
        }
    }
}
