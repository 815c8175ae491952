/*
 * Wraps the backend's employee actions: fetching the list, and adding, updating, archiving or
 * deleting an employee or deleting an invite. Each of the five posting methods puts the employee
 * under the key "employee", serializes it with Gson, posts it through the inherited service client
 * and stores the raw reply as "serviceStatus" without checking it, so callers must interpret that
 * text. Only fetchEmployees tests the reply and parses it into Employee objects under
 * "serviceData", with "serviceStatus" set to "1". An exception thrown inside a try block is
 * reported, and the map is returned with no entries.
 */
package app.service;

import com.dormevo.timeemployee.bean.Employee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sync.SharedClientHolder;
import app.timeemployee.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeService extends SharedClientHolder {

    /**
     * Uses fetchUrl with no request body, unlike the posting methods below.
     */
    public Map<String, Object> fetchEmployees() {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        try {
            String result = service.fetchUrl("https://api.backend.example/employeetime/employeeService/fetch.action");
            // Either check passing leads to parsing; the one made with "[]" matches the form of a
            // reply that is an empty JSON list.
            if (AppUtils.isValidResponse(result,"name")||AppUtils.isValidResponse(result,"[]")) {
                List<Employee> list = gson.fromJson(result, new TypeToken<List<Employee>>() {
                }.getType());
                // Both entries are put only after parsing succeeded, so a body that fails to parse
                // lands in the catch with nothing in the map.
                response.put("serviceStatus", "1");
                response.put("serviceData", list);
            } else {
                response.put("serviceStatus", result);
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> addEmployee(Employee employee) {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        // Serialization runs outside the try, so an exception from Gson here reaches the caller
        // instead of being reported.
        String json = gson.toJson(params);
        try {
            String result = service.postJson("https://api.backend.example/employeetime/employeeService/add.action", json);
            // The reply is stored as is; no "1" success value is set here.
            response.put("serviceStatus", result);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> updateEmployee(Employee employee) {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        String json = gson.toJson(params);
        try {
            String result = service.postJson("https://api.backend.example/employeetime/employeeService/update.action", json);
            response.put("serviceStatus", result);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> deleteInvite(Employee employee) {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        String json = gson.toJson(params);
        try {
            // Same "employee" payload as deleteEmployee; only the action path differs.
            String result = service.postJson("https://api.backend.example/employeetime/employeeService/deleteInvite.action", json);
            response.put("serviceStatus", result);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> deleteEmployee(Employee employee) {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        String json = gson.toJson(params);
        try {
            String result = service.postJson("https://api.backend.example/employeetime/employeeService/delete.action", json);
            response.put("serviceStatus", result);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }

    public Map<String, Object> archiveEmployee(Employee employee) {
        Map<String, Object> response = new HashMap<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        String json = gson.toJson(params);
        try {
            String result = service.postJson("https://api.backend.example/employeetime/employeeService/archive.action", json);
            response.put("serviceStatus", result);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return response;
    }
}
