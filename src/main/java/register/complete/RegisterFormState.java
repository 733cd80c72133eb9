/*
 * Holds the registration form's bindable values and turns them into a ProfileUpdateRequest.
 * setTeams stores loaded teams and takes the username from the session member, onGenderSelected
 * reads the gender from the clicked view's tag, and buildRequest resolves teamName to a team id
 * through findTeamId before packing gender, opt-in, id and username. Changes are announced with
 * notifyPropertyChanged and numeric binding ids.
 */
package register.complete;

import android.view.View;

import com.milavo.android.models.Team;
import com.milavo.android.network.requests.ProfileUpdateRequest;

import java.util.ArrayList;

import androidx.databinding.BaseObservable;

import app.push.SessionManager;

public class RegisterFormState extends BaseObservable {
    public ArrayList teams;
    public String username;
    public boolean male, female;
    public Integer teamId = null;
    public String teamName;
    public String gender;
    public boolean marketingOptIn;

    public void setTeams(ArrayList teams)
    {
        this.teams=teams;
        // Requires a current session member, since getUsername is called on it directly.
        username = SessionManager.INSTANCE.getMember().getUsername();
        notifyPropertyChanged(258);
    }

    public ProfileUpdateRequest buildRequest() {
        teamId = findTeamId();
        return new ProfileUpdateRequest(this.gender,this.marketingOptIn,this.teamId,this.username);
    }

        public void onGenderSelected(View v)
    {
        // The tag must be a non-null String; for example "MALE" sets male true and female false,
        // and any other value clears both.
        this.gender= (String) v.getTag();
        this.male=this.gender.equals("MALE");
        this.female=this.gender.equals("FEMALE");
        notifyPropertyChanged(85);
        notifyPropertyChanged(137);
    }

    public String getTeamName() {
        return teamName;
    }


    public boolean isFemale() {
        return female;
    }

    public String getUsername() {
        return  username;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isMale() {
        return male;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean validate() {
        notifyPropertyChanged(258);
        notifyPropertyChanged(238);
        return true;
    }

    // Keeps the previously found id when no team matches the current name
    public final Integer findTeamId() {
        // With no teams loaded this returns null, and buildRequest then stores null in teamId.
        if (teams==null || teams.isEmpty()) return null;
        for (Team team: (ArrayList<Team>) teams)
            if (team.name.equals(teamName)) {
                teamId = team.id;
                break;
            }
        return teamId;
    }
}
