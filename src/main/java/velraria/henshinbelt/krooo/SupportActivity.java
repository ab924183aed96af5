/*
 * Contact screen: each of the nine rows passes a fixed index into the url array to goToUrl. Index
 * 1 opens an email composer, and every other index opens the address with a view intent. The
 * YouTube and Play Store rows are hidden at start, though they keep their listeners. Back closes
 * with a slide-out animation.
 */
package velraria.henshinbelt.krooo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import velraria.henshinbelt.krooo.utils.FireBaseAnalytics;
import velraria.henshinbelt.krooo.utils.GoogleAnalyticsRequest;

public class SupportActivity extends AppCompatActivity {

    /**
     * Order is significant: goToUrl indexes this array directly and treats index 1 as an email
     * address rather than a web address. Reordering entries means updating every listener's index.
     */
    String[] url={"http://studio.example","contact@studio.example","http://twitter.com/examplestudio"
            ,"https://plus.google.com/+ExampleStudio","http://blog.studio.example","https://link.studio.example/youtube"
            ,"https://link.studio.example/playstore","https://facebook.com/examplestudio","https://instagram.com/examplestudio"};

    RelativeLayout btnEmail,btnTwitter,btnGplus,btnWebsite,btnBlog,btnYoutube,btnPlayStore,btnInstagram,btnFacebook;


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        btnEmail=(RelativeLayout)findViewById(R.id.rl_email);
        btnTwitter=(RelativeLayout)findViewById(R.id.rl_twitter);
        btnGplus=(RelativeLayout)findViewById(R.id.rl_gplus);
        btnWebsite=(RelativeLayout)findViewById(R.id.rl_website);
        btnBlog=(RelativeLayout)findViewById(R.id.rl_blog);
        btnYoutube=(RelativeLayout)findViewById(R.id.rl_youtube);
        btnPlayStore=(RelativeLayout)findViewById(R.id.rl_playstore);
        btnFacebook=(RelativeLayout)findViewById(R.id.rl_fb);
        btnInstagram=(RelativeLayout)findViewById(R.id.rl_ig);

        // GONE rows can't be tapped, so indexes 5 and 6 are unreachable while the rows stay
        // hidden.
        btnYoutube.setVisibility(View.GONE);
        btnPlayStore.setVisibility(View.GONE);

        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(1);
            }
        });
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(2);
            }
        });
        btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(3);
            }
        });
        btnWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(0);
            }
        });
        btnBlog .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(4);
            }
        });
        btnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(5);
            }
        });
        btnPlayStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(6);
            }
        });
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(7);
            }
        });
        btnInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUrl(8);
            }
        });

        // Registers this screen under a fixed name with both analytics helpers.
        GoogleAnalyticsRequest.setRequestAnalytics(this,"OOO Support");
        FireBaseAnalytics.setRequestAnalytics(this,"OOO Support");

    }

    /**
     * xUrl must be within 0 to 8, which all listeners here respect. For email, ACTION_SENDTO with
     * a bare "mailto:" limits the chooser to mail apps, and the address goes in EXTRA_EMAIL as an
     * array. Nothing starts if no app resolves.
     */
    private void goToUrl(int xUrl){

        if(xUrl==1){

            String[] TO = {url[xUrl]};
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(emailIntent);
            }

        }else{

            // This branch starts the viewer without the resolve check that the email branch uses.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url[xUrl]));
            startActivity(browserIntent);

        }

    }
}
