/*
 * Adapts a Retrofit call into LiveData that sends the request once, when the LiveData first gains
 * an active observer, and publishes the outcome as an ApiResponse built from either the HTTP
 * response or the thrown failure.
 */
package app.util;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import com.telrotro.app.api.ApiResponse;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        // This is the body type Retrofit converts the response into.
        return responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // compareAndSet lets only the first activation enqueue the call; later activations
                // keep the posted value instead of repeating the request.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            // postValue can be called from any thread, so this works whichever
                            // thread runs the callback.
                            postValue(new ApiResponse<>(throwable));
                        }

                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            postValue(new ApiResponse<>(response));
                        }
                    });
                }
            }
        };
    }
}
